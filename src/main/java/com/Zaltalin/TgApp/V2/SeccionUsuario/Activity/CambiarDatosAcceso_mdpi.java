package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

/**
 * The access data screen as medium density (160 dpi) displays open it: the same form and request
 * as CambiarDatosAcceso.
 */
public class CambiarDatosAcceso_mdpi extends CambiarDatosAcceso {
}
