package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;

/**
 * Calculator contract: setters take input, selection and precision, and the results, details,
 * count, loading, validity and error come back as LiveData.
 */
public abstract class CalculatorState {
    public abstract LiveData<List<CharSequence>> getOptions();

    public abstract void setInput(CharSequence value);
    public abstract void setSelection(int position);
    public abstract void setPrecision(int position);

    public abstract LiveData<Integer> getSelectedIndex();
    public abstract LiveData<CharSequence> getResult();
    public abstract LiveData<List<Pair<CharSequence, CharSequence>>> getDetails();

    public abstract LiveData<Integer> getCount();
    public abstract LiveData<Boolean> getLoading();
    public abstract LiveData<Boolean> isValid();
    public abstract LiveData<CharSequence> getError();
}
