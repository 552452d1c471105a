package ru.midavex.steamcalculator.db;

import android.arch.lifecycle.LiveData;

import java.util.List;

/**
 * Reads return LiveData lists; updates take single rows, or several selected values at once.
 */
public interface UnitDao {
    LiveData<List<ViewUnit>> getViewUnits();

    LiveData<List<EditUnit>> getEditUnits();

    LiveData<List<SelectedQuantityValue>> getSelectedValues();

    void updateSelectedValues(SelectedQuantityValue... selectedQuantityValue);

    void updateViewUnit(ViewUnit viewUnit);

    void updateEditUnit(EditUnit editUnit);
}
