package com.Zaltalin.TgApp.Encuestas;

/**
 * Club survey about a class the member attended ("Encuesta" extra, with no trainer): the same
 * question-by-question survey as VistaEncuestaGenerica, which binds only the toolbar, as this
 * screen's binding does.
 */
public class VistaEncuestaOpinionClase extends VistaEncuestaGenerica {
}
