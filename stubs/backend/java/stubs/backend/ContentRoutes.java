package stubs.backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(final ClubState st) {
    }
}
