package stubs.backend;

final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(final ClubState st) {
    }
}
