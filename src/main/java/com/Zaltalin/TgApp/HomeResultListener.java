/*
 * Actions the home screen asks of its presenter: loading users, staff or centers, logging in as
 * one of them with a password, and lifecycle teardown; HomePresenter2 implements it.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

public interface HomeResultListener {

    void loadUsers();

    void loginAsUser(Usuario usuario, String password);

    void loginAsStaff(LoginStaff loginStaff, String password);

    void loginAtCenter(InfoCenter center, String key);

    void loadStaff();

    void onDestroy();

    void onStop();

    void loadCenters();

}
