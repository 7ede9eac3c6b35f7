/*
 * Turns a tap on a program row into a selection: showPrograms hands one of these, bound to its
 * fragment, to the list adapter, which invokes it with the tapped program.
 */
package com.renvolix.prescriptor.ui;

import unnamed.BoundFunctionReference;
import unnamed.DelegatedProperty;
import unnamed.PrescriptorCurrentProgram;
import unnamed.ProgramSelectedDirection;
import unnamed.SingleArgFunction;
import unnamed.UnitResult;

public final class AvailableProgramSelectedHandler extends BoundFunctionReference implements SingleArgFunction {
    public AvailableProgramSelectedHandler(Object obj) {
        super(1, obj, PrescriptorProgramListFragment.class, "availableProgramSelected", "availableProgramSelected(Lcom/renvolix/prescriptor/domain/model/PrescriptorCurrentProgram;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        PrescriptorCurrentProgram program = (PrescriptorCurrentProgram) obj;
        PrescriptorProgramListFragment prescriptorProgramListFragment = (PrescriptorProgramListFragment) this.receiver;
        DelegatedProperty[] properties = PrescriptorProgramListFragment.delegatedProperties;
        // The choice is stored on the view model before navigation; the fragment's clearSelection
        // sets it back to null.
        prescriptorProgramListFragment.getViewModel().selectedProgram = program;
        prescriptorProgramListFragment.navigate(new ProgramSelectedDirection(true));
        return UnitResult.INSTANCE;
    }
}
