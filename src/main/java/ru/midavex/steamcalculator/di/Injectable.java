package ru.midavex.steamcalculator.di;

/** Marks activities and fragments that are injected automatically. */
public interface Injectable {
}
