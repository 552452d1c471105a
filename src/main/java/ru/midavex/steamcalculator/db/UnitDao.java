package ru.midavex.steamcalculator.db;

import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * Reads return LiveData lists; inserts take single rows, or several selected values at once.
 */
public interface UnitDao {
    LiveData<List<ViewUnit>> getViewUnits();

    LiveData<List<EditUnit>> getEditUnits();

    LiveData<List<SelectedQuantityValue>> getSelectedValues();

    void insertSelectedValues(SelectedQuantityValue... selectedQuantityValue);

    void insertViewUnit(ViewUnit viewUnit);

    void insertEditUnit(EditUnit editUnit);
}
