package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;

/**
 * Calculator contract: setters take input, quantity and unit, and the unit names, unit index,
 * message, quantity choices, quantity index, invalid, validity and text come back as LiveData.
 */
public abstract class CalculatorState {
    public abstract LiveData<List<CharSequence>> getUnitNames();

    public abstract void setInput(CharSequence value);
    public abstract void selectQuantity(int position);
    public abstract void selectUnit(int position);

    public abstract LiveData<Integer> getUnitIndex();
    public abstract LiveData<CharSequence> getMessage();
    public abstract LiveData<List<Pair<CharSequence, CharSequence>>> getQuantityChoices();

    public abstract LiveData<Integer> getQuantityIndex();
    public abstract LiveData<Boolean> isInvalid();
    public abstract LiveData<Boolean> isValid();
    public abstract LiveData<CharSequence> getText();
}
