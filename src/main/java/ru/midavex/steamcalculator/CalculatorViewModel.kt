/*
 * Mirrors database-backed unit choices and three selected values into LiveData, and writes user
 * edits back through the DAO on a background thread. The init block registers observers on the
 * DAO's view units, edit units and selected values. Those observers copy each emission into
 * defaultUnits, units, value1, value2 and wavelength. When value1 or value2 changes, a new
 * WavelengthRange is built from them and fills quantityValues. The third value is then converted
 * through that range into resultValue. The save methods never touch the LiveData directly; new
 * values only appear once the DAO re-emits to these observers.
 */
package ru.midavex.steamcalculator

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.SharedPreferences
import org.jetbrains.anko.doAsync
import ru.midavex.steamcalculator.db.EditUnit
import ru.midavex.steamcalculator.db.SelectedQuantityValue
import ru.midavex.steamcalculator.db.UnitDao
import ru.midavex.steamcalculator.db.ViewUnit
import ru.midavex.steamcalculator.db.DbMappersKt
import ru.midavex.steamcalculator.ext.ViewExtensionsKt
import ru.midavex.steamcalculator.model.Quantities
import ru.midavex.steamcalculator.model.Quantity
import ru.midavex.steamcalculator.model.QuantityValueModel as QuantityValueWrapper
import ru.midavex.steamcalculator.model.Unit as UnitConverterWrapper
import ru.midavex.steamcalculator.model.WavelengthRange
import steam.quantities.QuantityKinds

/**
 * Модель представления, связывающая сохранённые в базе значения и единицы измерения с
 * [QuantityValueWrapper].
 */
class CalculatorViewModel(
        private val steamDao: UnitDao, private val prefs: SharedPreferences, private val context: Context) {

    /**
     * Replaced only when value1 or value2 changes, so a change to the third value alone is
     * converted with the last range built.
     */
    private var range = WavelengthRange()

    /**
     * Each quantity starts with its first unit until the view-unit observer overwrites it.
     */
    val defaultUnits: Map<Quantity, LiveData<UnitConverterWrapper>> = Quantities.quantityList().associate {
        it to MutableLiveData<UnitConverterWrapper>().apply { value = it.units.first() }
    }

    /**
     * Only the convertible keys plus wavelength are present, so getUnit on any other quantity
     * throws.
     */
    val units: Map<Quantity, LiveData<UnitConverterWrapper>> =
            (Quantities.convertibleKeys() + Quantities.quantityOf(QuantityKinds.wavelength())).associate {
                it to MutableLiveData<UnitConverterWrapper>().apply { value = it.units.first() }
            }
    /**
     * Refractive index and wavelength are left out because resultValue and wavelength hold those
     * two.
     */
    val quantityValues: Map<Quantity, LiveData<QuantityValueWrapper>> = Quantities.quantityList()
            .filter { it.quantity != QuantityKinds.refractiveIndex() && it.quantity != QuantityKinds.wavelength() }.associate {
                it to MutableLiveData<QuantityValueWrapper>().apply {
                    // NaN marks a value that has not been computed from a range yet.
                    value = QuantityValueWrapper(it, Double.NaN, it.units.first())
                }
            }.toMap()
    val resultValue: LiveData<QuantityValueWrapper> = Quantities.quantityOf(QuantityKinds.refractiveIndex()).let { q ->
        MutableLiveData<QuantityValueWrapper>().apply {
            value = QuantityValueWrapper(q, Double.NaN, q.units.first())
        }
    }

    /**
     * These three start with no value until the first emission of selected values arrives.
     */
    val value1: LiveData<QuantityValueWrapper> = MutableLiveData<QuantityValueWrapper>()
    val value2: LiveData<QuantityValueWrapper> = MutableLiveData<QuantityValueWrapper>()
    val wavelength: LiveData<QuantityValueWrapper> = MutableLiveData<QuantityValueWrapper>()


    private val steamItems = steamDao.viewUnits
    private val unitItems = steamDao.editUnits
    private val valueItems = steamDao.selectedValues

    init {
        steamItems.observeForever {
            // Every mapped quantity must be a key of defaultUnits, or the !! throws.
            DbMappersKt.viewUnitsToPairs(it!!).forEach { (q, u) ->
                ViewExtensionsKt.setIfChanged(defaultUnits[q]!! as MutableLiveData<UnitConverterWrapper>, u)
            }
        }
        unitItems.observeForever {
            DbMappersKt.editUnitsToPairs(it!!).forEach { (q, u) ->
                ViewExtensionsKt.setIfChanged(units[q]!! as MutableLiveData<UnitConverterWrapper>, u)
            }
        }
        valueItems.observeForever {
            val selectedValues = DbMappersKt.selectedValuesToMap(it!!)
            // The stored selection must contain slots 1, 2 and 3, matching the slot numbers the
            // save methods write; a missing slot throws here.
            val v1 = selectedValues[1]!!
            val v2 = selectedValues[2]!!
            val v3 = selectedValues[3]!!

            // Используется or, а не ||, чтобы обновились оба значения. Если изменилось хотя бы
            // одно из первых двух значений, пересчитываются и диапазон, и результат.
            val firstTwoChanged = ViewExtensionsKt.setIfChanged(value1 as MutableLiveData<QuantityValueWrapper>, v1) or
                    ViewExtensionsKt.setIfChanged(value2 as MutableLiveData<QuantityValueWrapper>, v2)
            if (firstTwoChanged) {
                range = WavelengthRange(v1, v2)
                // Each entry goes to quantityValues under its quantity, so quantity must never
                // be wavelength or refractive index.
                range.forEach { (quantityValues[it.quantity]!! as MutableLiveData<QuantityValueWrapper>).value = it }
            }
            // Non-short-circuit or, as above: wavelength is always updated, and the result is
            // recomputed if v3 changed or the range was just rebuilt.
            if (ViewExtensionsKt.setIfChanged(wavelength as MutableLiveData<QuantityValueWrapper>, v3) or firstTwoChanged) {
                (resultValue as MutableLiveData<QuantityValueWrapper>).value = range.convert(v3)
            }
        }
    }

    /**
     * Both getters throw NullPointerException for a quantity that is not a key of the matching
     * map.
     */
    fun getUnit(quantity: Quantity) = units[quantity]!!
    fun getDefaultUnit(quantity: Quantity) = defaultUnits[quantity]!!

    /**
     * Writes slot 3 only; the valueItems observer then updates wavelength and, if it changed,
     * resultValue.
     */
    fun saveThirdValue(wavelength: QuantityValueWrapper) {
        doAsync {
            steamDao.updateSelectedValues(SelectedQuantityValue(3, wavelength))
        }
    }

    /**
     * Both slots go in one update call, and the observer rebuilds the range if either of them
     * differs.
     */
    fun saveFirstTwoValues(first: QuantityValueWrapper, second: QuantityValueWrapper) {
        doAsync {
            steamDao.updateSelectedValues(
                    SelectedQuantityValue(1, first),
                    SelectedQuantityValue(2, second)
            )
        }
    }

    /**
     * Edit units feed the units map through the unitItems observer.
     */
    fun saveUnit(quantity: Quantity, unit: UnitConverterWrapper) {
        doAsync {
            steamDao.updateEditUnit(EditUnit(quantity.id, unit.id))
        }
    }

    /**
     * View units feed defaultUnits through the steamItems observer, separately from saveUnit.
     */
    fun saveDefaultUnit(quantity: Quantity, unit: UnitConverterWrapper) {
        doAsync {
            steamDao.updateViewUnit(ViewUnit(quantity.id, unit.id))
        }
    }
}
