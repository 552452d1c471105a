/*
 * Builds, once at class load, a fixed catalogue of measurement units and physical quantities, and
 * the lookup tables over them. Each group of units gets sequential ids and a display string
 * resource. Every group except the mass and energy groups is paired with a UnitSet and passed to
 * the Quantity records in quantities. Later static blocks index units by converter and by id, and
 * quantities by kind and by id. They also expand a list of kind pairs into conversionMap, which
 * links each listed quantity to its partners. Each block reads fields set by earlier ones, so the
 * textual order of the static fields and blocks is the order the code needs, and the accessors
 * hand out these structures directly rather than copies.
 */
package ru.midavex.steamcalculator.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import app.units.UnitConverter;
import app.temperature.TemperatureScales;
import ru.midavex.steamcalculator.R;
import steam.quantities.QuantityKinds;
import steam.units.UnitConstants;

public final class Quantities
{
    /**
     * Mass and energy units are kept as plain lists with no UnitSet, but their units still enter
     * allUnits, so unitOf and unitMapById resolve them.
     */
    private static final List<Unit> massUnits;
    private static final List<Unit> energyUnits;
    /**
     * Each Pair holds a group's units and a UnitSet built from four converters taken from that
     * same group. Quantity splits the pair, and several quantities share one pair and so one list.
     */
    private static final Pair<List<Unit>, UnitSet> specificEnergyUnits;
    private static final Pair<List<Unit>, UnitSet> temperatureUnits;
    private static final Pair<List<Unit>, UnitSet> specificHeatUnits;
    private static final Pair<List<Unit>, UnitSet> pressureUnits;
    private static final Pair<List<Unit>, UnitSet> dimensionlessUnits;
    private static final Pair<List<Unit>, UnitSet> specificVolumeUnits;
    private static final Pair<List<Unit>, UnitSet> densityUnits;
    private static final Pair<List<Unit>, UnitSet> dynamicViscosityUnits;
    private static final Pair<List<Unit>, UnitSet> expansionUnits;
    private static final Pair<List<Unit>, UnitSet> compressibilityUnits;
    private static final Pair<List<Unit>, UnitSet> kinematicViscosityUnits;
    private static final Pair<List<Unit>, UnitSet> speedUnits;
    private static final Pair<List<Unit>, UnitSet> surfaceTensionUnits;
    private static final Pair<List<Unit>, UnitSet> thermalConductivityUnits;
    private static final Pair<List<Unit>, UnitSet> lengthUnits;

    /**
     * Must stay above the first static block, which appends every group to it. It ends with 79
     * units, ids 1 to 79, in declaration order.
     */
    private static final List<Unit> allUnits = new ArrayList<>();

    static {
        // Ids run on from one group to the next without gaps. They key unitsById, so a repeated id
        // would make the later unit replace the earlier one there.
        List<Unit> temp$massUnits = CollectionsKt.listOf(
                new Unit(1, UnitConstants.kg(), R.string.kg),
                new Unit(2, UnitConstants.lb(), R.string.lb));
        // Each group is appended before its field is assigned, and these appends set the iteration
        // order of allUnits and of both unit maps built from it.
        allUnits.addAll(temp$massUnits);
        massUnits = temp$massUnits;

        List<Unit> temp$energyUnits = CollectionsKt.listOf(
                new Unit(3, UnitConstants.J(), R.string.J),
                new Unit(4, UnitConstants.kJ(), R.string.kJ),
                new Unit(5, UnitConstants.erg(), R.string.erg),
                new Unit(6, UnitConstants.cal(), R.string.cal),
                new Unit(7, UnitConstants.calth(), R.string.calth),
                new Unit(8, UnitConstants.cal15(), R.string.cal15),
                new Unit(9, UnitConstants.kcal(), R.string.kcal),
                new Unit(10, UnitConstants.kcalth(), R.string.kcalth),
                new Unit(11, UnitConstants.kcal15(), R.string.kcal15),
                new Unit(12, UnitConstants.BTU(), R.string.BTU),
                new Unit(13, UnitConstants.kWh(), R.string.kWh));
        allUnits.addAll(temp$energyUnits);
        energyUnits = temp$energyUnits;

        List<Unit> temp$specificEnergyUnits = CollectionsKt.listOf(
                new Unit(14, UnitConstants.J_kg(), R.string.J_kg),
                new Unit(15, UnitConstants.kJ_kg(), R.string.kJ_kg),
                new Unit(16, UnitConstants.cal_kg(), R.string.cal_kg),
                new Unit(17, UnitConstants.calth_kg(), R.string.calth_kg),
                new Unit(18, UnitConstants.cal15_kg(), R.string.cal15_kg),
                new Unit(19, UnitConstants.kcal_kg(), R.string.kcal_kg),
                new Unit(20, UnitConstants.kcalth_kg(), R.string.kcalth_kg),
                new Unit(21, UnitConstants.kcal15_kg(), R.string.kcal15_kg),
                new Unit(22, UnitConstants.BTU_lb(), R.string.BTU_lb));
        allUnits.addAll(temp$specificEnergyUnits);
        specificEnergyUnits = TuplesKt.to(
                temp$specificEnergyUnits, new UnitSet(UnitConstants.kJ_kg(), UnitConstants.kJ_kg(), UnitConstants.J_kg(), UnitConstants.BTU_lb()));

        // K and Ra come from UnitConstants, and the other scales come from TemperatureScales
        // converters. unitsByConstant keys on the exact objects stored here, so unitOf finds a
        // scale only when given a converter equal to that object.
        List<Unit> temp$temperatureUnits = CollectionsKt.listOf(
                new Unit(23, UnitConstants.K(), R.string.K),
                new Unit(24, TemperatureScales.getCelsiusConverter(), R.string.C),
                new Unit(25, TemperatureScales.getFahrenheitConverter(), R.string.F),
                new Unit(26, UnitConstants.Ra(), R.string.Ra),
                new Unit(27, TemperatureScales.getDelisleConverter(), R.string.D),
                new Unit(28, TemperatureScales.getNewtonConverter(), R.string.N),
                new Unit(29, TemperatureScales.getReaumurConverter(), R.string.Re),
                new Unit(30, TemperatureScales.getRomerConverter(), R.string.Ro));
        allUnits.addAll(temp$temperatureUnits);
        temperatureUnits = TuplesKt.to(
                temp$temperatureUnits, new UnitSet(UnitConstants.K(), TemperatureScales.getCelsiusConverter(), UnitConstants.K(), TemperatureScales.getFahrenheitConverter()));

        List<Unit> temp$specificHeatUnits = CollectionsKt.listOf(
                new Unit(31, UnitConstants.J_kgK(), R.string.J_kgK),
                new Unit(32, UnitConstants.kJ_kgK(), R.string.kJ_kgK),
                new Unit(33, UnitConstants.cal_kgK(), R.string.cal_kgK),
                new Unit(34, UnitConstants.calth_kgK(), R.string.calth_kgK),
                new Unit(35, UnitConstants.cal15_kgK(), R.string.cal15_kgK),
                new Unit(36, UnitConstants.kcal_kgK(), R.string.kcal_kgK),
                new Unit(37, UnitConstants.kcalth_kgK(), R.string.kcalth_kgK),
                new Unit(38, UnitConstants.kcal15_kgK(), R.string.kcal15_kgK),
                new Unit(39, UnitConstants.BTU_lbR(), R.string.BTU_lbR));
        allUnits.addAll(temp$specificHeatUnits);
        specificHeatUnits = TuplesKt.to(
                temp$specificHeatUnits, new UnitSet(UnitConstants.kJ_kgK(), UnitConstants.kJ_kgK(), UnitConstants.J_kgK(), UnitConstants.BTU_lbR()));

        List<Unit> temp$pressureUnits = CollectionsKt.listOf(
                new Unit(40, UnitConstants.Pa(), R.string.Pa),
                new Unit(41, UnitConstants.kPa(), R.string.kPa),
                new Unit(42, UnitConstants.MPa(), R.string.MPa),
                new Unit(43, UnitConstants.bar(), R.string.bar),
                new Unit(44, UnitConstants.at(), R.string.at),
                new Unit(45, UnitConstants.kgf_cm2(), R.string.kgf_cm2),
                new Unit(46, UnitConstants.atm(), R.string.atm),
                new Unit(47, UnitConstants.psi(), R.string.psi),
                new Unit(48, UnitConstants.lb_in2(), R.string.lb_in2),
                new Unit(49, UnitConstants.mmHg(), R.string.mmHg),
                new Unit(50, UnitConstants.mH2O(), R.string.mH2O));
        allUnits.addAll(temp$pressureUnits);
        pressureUnits = TuplesKt.to(
                temp$pressureUnits, new UnitSet(UnitConstants.MPa(), UnitConstants.bar(), UnitConstants.Pa(), UnitConstants.psi()));


        // This UnitSet names ratio in all four places, even though percent is in the list.
        List<Unit> temp$dimensionlessUnits = CollectionsKt.listOf(
                new Unit(51, UnitConstants.ratio(), R.string.ratio),
                new Unit(52, UnitConstants.percent(), R.string.percent));
        allUnits.addAll(temp$dimensionlessUnits);
        dimensionlessUnits = TuplesKt.to(
                temp$dimensionlessUnits, new UnitSet(UnitConstants.ratio(), UnitConstants.ratio(), UnitConstants.ratio(), UnitConstants.ratio()));


        List<Unit> temp$specificVolumeUnits = CollectionsKt.listOf(
                new Unit(53, UnitConstants.m3_kg(), R.string.m3_kg),
                new Unit(54, UnitConstants.ft3_lb(), R.string.ft3_lb));
        allUnits.addAll(temp$specificVolumeUnits);
        specificVolumeUnits = TuplesKt.to(
                temp$specificVolumeUnits, new UnitSet(UnitConstants.m3_kg(), UnitConstants.m3_kg(), UnitConstants.m3_kg(), UnitConstants.ft3_lb()));

        List<Unit> temp$densityUnits = CollectionsKt.listOf(
                new Unit(55, UnitConstants.kg_m3(), R.string.kg_m3),
                new Unit(56, UnitConstants.lb_ft3(), R.string.lb_ft3));
        allUnits.addAll(temp$densityUnits);
        densityUnits = TuplesKt.to(
                temp$densityUnits, new UnitSet(UnitConstants.kg_m3(), UnitConstants.kg_m3(), UnitConstants.kg_m3(), UnitConstants.lb_ft3()));

        List<Unit> temp$dynamicViscosityUnits = CollectionsKt.listOf(
                new Unit(57, UnitConstants.Pas(), R.string.Pas),
                new Unit(58, UnitConstants.cP(), R.string.cP));
        allUnits.addAll(temp$dynamicViscosityUnits);
        dynamicViscosityUnits = TuplesKt.to(
                temp$dynamicViscosityUnits, new UnitSet(UnitConstants.Pas(), UnitConstants.Pas(), UnitConstants.Pas(), UnitConstants.cP()));

        List<Unit> temp$expansionUnits = CollectionsKt.listOf(
                new Unit(59, UnitConstants.K_1(), R.string.K_1),
                new Unit(60, UnitConstants.R_1(), R.string.R_1));
        allUnits.addAll(temp$expansionUnits);
        expansionUnits = TuplesKt.to(
                temp$expansionUnits, new UnitSet(UnitConstants.K_1(), UnitConstants.K_1(), UnitConstants.K_1(), UnitConstants.R_1()));

        List<Unit> temp$compressibilityUnits = CollectionsKt.listOf(
                new Unit(61, UnitConstants.Pa_1(), R.string.Pa_1),
                new Unit(62, UnitConstants.MPa_1(), R.string.MPa_1),
                new Unit(63, UnitConstants.in2_lb(), R.string.in2_lb));
        allUnits.addAll(temp$compressibilityUnits);
        compressibilityUnits = TuplesKt.to(
                temp$compressibilityUnits, new UnitSet(UnitConstants.MPa_1(), UnitConstants.MPa_1(), UnitConstants.Pa_1(), UnitConstants.in2_lb()));

        List<Unit> temp$kinematicViscosityUnits = CollectionsKt.listOf(
                new Unit(64, UnitConstants.m2_s(), R.string.m2_s),
                new Unit(65, UnitConstants.cSt(), R.string.cSt));
        allUnits.addAll(temp$kinematicViscosityUnits);
        kinematicViscosityUnits = TuplesKt.to(
                temp$kinematicViscosityUnits, new UnitSet(UnitConstants.m2_s(), UnitConstants.m2_s(), UnitConstants.m2_s(), UnitConstants.cSt()));

        List<Unit> temp$speedUnits = CollectionsKt.listOf(
                new Unit(66, UnitConstants.m_s(), R.string.m_s),
                new Unit(67, UnitConstants.ft_s(), R.string.ft_s));
        allUnits.addAll(temp$speedUnits);
        speedUnits = TuplesKt.to(
                temp$speedUnits, new UnitSet(UnitConstants.m_s(), UnitConstants.m_s(), UnitConstants.m_s(), UnitConstants.ft_s()));

        List<Unit> temp$surfaceTensionUnits = CollectionsKt.listOf(
                new Unit(68, UnitConstants.N_m(), R.string.N_m),
                new Unit(69, UnitConstants.kg_s2(), R.string.kg_s2),
                new Unit(70, UnitConstants.lbf_ft(), R.string.lbf_ft));
        allUnits.addAll(temp$surfaceTensionUnits);
        surfaceTensionUnits = TuplesKt.to(
                temp$surfaceTensionUnits, new UnitSet(UnitConstants.N_m(), UnitConstants.N_m(), UnitConstants.N_m(), UnitConstants.lbf_ft()));

        List<Unit> temp$thermalConductivityUnits = CollectionsKt.listOf(
                new Unit(71, UnitConstants.W_mK(), R.string.W_mK),
                new Unit(72, UnitConstants.kW_mK(), R.string.kW_mK),
                new Unit(73, UnitConstants.BTU_hrftR(), R.string.BTU_hrftR));
        allUnits.addAll(temp$thermalConductivityUnits);
        thermalConductivityUnits = TuplesKt.to(
                temp$thermalConductivityUnits, new UnitSet(UnitConstants.W_mK(), UnitConstants.kW_mK(), UnitConstants.W_mK(), UnitConstants.BTU_hrftR()));

        List<Unit> temp$lengthUnits = CollectionsKt.listOf(
                new Unit(74, UnitConstants.m(), R.string.m),
                new Unit(75, UnitConstants.cm(), R.string.cm),
                new Unit(76, UnitConstants.mm(), R.string.mm),
                new Unit(77, UnitConstants.mcm(), R.string.mcm),
                new Unit(78, UnitConstants.nm(), R.string.nm),
                new Unit(79, UnitConstants.inch(), R.string.inch));
        allUnits.addAll(temp$lengthUnits);
        lengthUnits = TuplesKt.to(
                temp$lengthUnits, new UnitSet(UnitConstants.mcm(), UnitConstants.mcm(), UnitConstants.m(), UnitConstants.inch()));
    }

    /**
     * Reverse index from converter to Unit, read by unitOf. Keys rely on UnitConverter's own
     * equality, so if two units held equal converters, the one later in allUnits would win.
     */
    private static final Map<UnitConverter, Unit> unitsByConstant;

    static {
        Iterable<Unit> units = allUnits;
        // Sized from the list size with Kotlin's mapCapacity and floored at 16. With 79 units this
        // gives 79 / 0.75 + 1, about 106, so all entries fit without rehashing.
        Map<UnitConverter, Unit> destination =
                new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(units, 10)), 16));

        Iterator<Unit> iterator = units.iterator();

        while (iterator.hasNext()) {
            Unit unit = iterator.next();
            Pair<UnitConverter, Unit> entry = TuplesKt.to(unit.getUnit(), unit);
            // A put with an existing key replaces the value but keeps that key's first position.
            destination.put(entry.getFirst(), entry.getSecond());
        }

        unitsByConstant = destination;
    }

    /**
     * Built the same way as unitsByConstant, keyed by the ids 1 to 79.
     */
    private static final Map<Integer, Unit> unitsById;

    static {
        Iterable<Unit> units = allUnits;
        Map<Integer, Unit> destination =
                new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(units, 10)), 16));

        Iterator<Unit> iterator = units.iterator();

        while (iterator.hasNext()) {
            Unit unit = iterator.next();
            Pair<Integer, Unit> entry = TuplesKt.to(unit.getId(), unit);
            destination.put(entry.getFirst(), entry.getSecond());
        }

        unitsById = destination;
    }

    /**
     * Returns the live map itself, so a caller that changes it changes every later lookup by id.
     */
    public static final Map<Integer, Unit> unitMapById() {
        return unitsById;
    }

    /**
     * The result is never null: for a converter with no catalogue unit the map yields null, and
     * Intrinsics.throwNpe then throws a NullPointerException instead of returning it.
     */
    public static final Unit unitOf(UnitConverter converter) {
        Unit unit = unitsByConstant.get(converter);
        if (unit == null) {
            Intrinsics.throwNpe();
        }
        return unit;
    }

    /**
     * This field initialiser runs after the unit static block above, so every pair it reads is
     * already set. Ids 1 to 24 key quantitiesById. Quantities 3, 11, 21 and 22 share
     * specificEnergyUnits, and 5, 14, 20 and 24 share dimensionlessUnits.
     */
    private static final List<Quantity> quantities = CollectionsKt.listOf(
            new Quantity(1, QuantityKinds.pressure(), pressureUnits,
                    R.string.Pressure, R.string.P),
            new Quantity(2, QuantityKinds.temperature(), temperatureUnits,
                    R.string.Temperature, R.string.T),
            new Quantity(3, QuantityKinds.specificEnthalpy(), specificEnergyUnits,
                    R.string.SpecificEnthalpy, R.string.h),
            new Quantity(4, QuantityKinds.specificEntropy(), specificHeatUnits,
                    R.string.SpecificEntropy, R.string.s),
            new Quantity(5, QuantityKinds.vapourFraction(), dimensionlessUnits,
                    R.string.VapourFraction, R.string.x),
            new Quantity(6, QuantityKinds.specificVolume(), specificVolumeUnits,
                    R.string.SpecificVolume, R.string.v),
            new Quantity(7, QuantityKinds.density(), densityUnits,
                    R.string.Density, R.string.rho),
            new Quantity(8, QuantityKinds.speedOfSound(), speedUnits,
                    R.string.SpeedOfSound, R.string.w),
            new Quantity(9, QuantityKinds.specificIsobaricHeatCapacity(), specificHeatUnits,
                    R.string.SpecificIsobaricHeatCapacity, R.string.cp),
            new Quantity(10, QuantityKinds.specificIsochoricHeatCapacity(), specificHeatUnits,
                    R.string.SpecificIsochoricHeatCapacity, R.string.cv),
            new Quantity(11, QuantityKinds.specificEnthalpyOfVaporization(), specificEnergyUnits,
                    R.string.SpecificEnthalpyOfVaporization, R.string.hvap),
            new Quantity(12, QuantityKinds.thermalConductivity(), thermalConductivityUnits,
                    R.string.ThermalConductivity, R.string.lambda),
            new Quantity(13, QuantityKinds.thermalDiffusivity(), kinematicViscosityUnits,
                    R.string.ThermalDiffusivity, R.string.k),
            new Quantity(14, QuantityKinds.prandtlNumber(), dimensionlessUnits,
                    R.string.PrandtlNumber, R.string.Pr),
            new Quantity(15, QuantityKinds.dynamicViscosity(), dynamicViscosityUnits,
                    R.string.DynamicViscosity, R.string.eta),
            new Quantity(16, QuantityKinds.kinematicViscosity(), kinematicViscosityUnits,
                    R.string.KinematicViscosity, R.string.nu),
            new Quantity(17, QuantityKinds.surfaceTension(), surfaceTensionUnits,
                    R.string.SurfaceTension, R.string.sigma),
            new Quantity(18, QuantityKinds.isobaricCubicExpansionCoefficient(), expansionUnits,
                    R.string.IsobaricCubicExpansionCoefficient, R.string.av),
            new Quantity(19, QuantityKinds.isothermalCompressibility(), compressibilityUnits,
                    R.string.IsothermalCompressibility, R.string.kT),
            new Quantity(20, QuantityKinds.relativePermittivity(), dimensionlessUnits,
                    R.string.RelativePermittivity, R.string.epsilon),
            new Quantity(21, QuantityKinds.specificInternalEnergy(), specificEnergyUnits,
                    R.string.SpecificInternalEnergy, R.string.u),
            new Quantity(22, QuantityKinds.specificGibbsFreeEnergy(), specificEnergyUnits,
                    R.string.SpecificGibbsFreeEnergy, R.string.g),
            new Quantity(23, QuantityKinds.wavelength(), lengthUnits,
                    R.string.Wavelength, R.string.lambda),
            new Quantity(24, QuantityKinds.refractiveIndex(), dimensionlessUnits,
                    R.string.RefractiveIndex, R.string.n)
    );

    /**
     * Returns the same list on every call.
     */
    public static final List<Quantity> quantityList() {
        return quantities;
    }

    /**
     * Keyed by the library's quantity kind using that type's own equality, so a kind listed twice
     * would keep the later Quantity.
     */
    private static final Map<app.units.Quantity, Quantity> quantitiesByKind;

    static {
        Iterable<Quantity> items = quantities;
        Map<app.units.Quantity, Quantity> destination =
                new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16));

        Iterator<Quantity> iterator = items.iterator();

        while (iterator.hasNext()) {
            Quantity quantity = iterator.next();
            Pair<app.units.Quantity, Quantity> entry = TuplesKt.to(quantity.getQuantity(), quantity);
            destination.put(entry.getFirst(), entry.getSecond());
        }

        quantitiesByKind = destination;
    }

    /**
     * Follows the same pattern as unitOf: a kind with no catalogue entry throws a
     * NullPointerException, so callers never see null.
     */
    public static final Quantity quantityOf(app.units.Quantity kind) {
        Quantity quantity = quantitiesByKind.get(kind);
        if (quantity == null) {
            Intrinsics.throwNpe();
        }
        return quantity;
    }

    /**
     * Filled from quantities, so it follows that list's order of ids 1 to 24.
     */
    private static final Map<Integer, Quantity> quantitiesById;

    static {
        Iterable<Quantity> items = quantities;
        Map<Integer, Quantity> destination =
                new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16));

        Iterator<Quantity> iterator = items.iterator();

        while (iterator.hasNext()) {
            Quantity quantity = iterator.next();
            Pair<Integer, Quantity> entry = TuplesKt.to(quantity.getId(), quantity);
            destination.put(entry.getFirst(), entry.getSecond());
        }

        quantitiesById = destination;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public static final Map<Integer, Quantity> quantityMapById() {
        return quantitiesById;
    }

    /**
     * Resolved once from library kinds to catalogue Quantity objects, in the order listed.
     * conversionMap and convertibleQuantities are both derived from it.
     */
    private static final List<Pair<Quantity, Quantity>> conversionPairs;

    static {
        // The order inside a pair does not matter downstream, because conversionMap links each
        // member of a pair to the other.
        List<Pair<app.units.Quantity, app.units.Quantity>> pairs = CollectionsKt.listOf(
                TuplesKt.to(QuantityKinds.pressure(), QuantityKinds.temperature()),
                TuplesKt.to(QuantityKinds.pressure(), QuantityKinds.specificEnthalpy()),
                TuplesKt.to(QuantityKinds.pressure(), QuantityKinds.specificEntropy()),
                TuplesKt.to(QuantityKinds.specificEnthalpy(), QuantityKinds.specificEntropy()),
                TuplesKt.to(QuantityKinds.temperature(), QuantityKinds.specificEntropy()),
                TuplesKt.to(QuantityKinds.density(), QuantityKinds.temperature()),
                TuplesKt.to(QuantityKinds.specificVolume(), QuantityKinds.temperature()),
                TuplesKt.to(QuantityKinds.pressure(), QuantityKinds.vapourFraction()),
                TuplesKt.to(QuantityKinds.temperature(), QuantityKinds.vapourFraction()));

        Collection<Pair<Quantity, Quantity>> destination =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));

        for (Pair<app.units.Quantity, app.units.Quantity> pair : pairs) {
            app.units.Quantity firstKind = pair.component1();
            app.units.Quantity secondKind = pair.component2();
            // A kind with no Quantity in the catalogue makes class initialisation fail here with a
            // NullPointerException, instead of leaving a null inside a pair.
            Quantity first = quantitiesByKind.get(firstKind);
            if (first == null) {
                Intrinsics.throwNpe();
            }
            Quantity second = quantitiesByKind.get(secondKind);
            if (second == null) {
                Intrinsics.throwNpe();
            }
            destination.add(TuplesKt.to(first, second));
        }

        // The cast holds because destination was created as an ArrayList.
        conversionPairs = (List<Pair<Quantity, Quantity>>) destination;
    }

    public static final Map<Quantity, List<Quantity>> conversionMapOf() {
        return conversionMap;
    }

    /**
     * Declared after conversionMapOf, which reads this field only when called, after the static
     * block below has set it.
     */
    private static final Map<Quantity, List<Quantity>> conversionMap;

    // Maps every quantity found in the pairs to the quantities it is paired with
    static {
        Iterable<Pair<Quantity, Quantity>> pairs = conversionPairs;

        // unzip splits the nine pairs into a list of firsts and a list of seconds. Joining the two
        // gives 18 keys with repeats; pressure, for example, appears four times.
        Pair<List<Quantity>, List<Quantity>> unzipped = CollectionsKt.unzip(pairs);
        Iterable<Quantity> keys = CollectionsKt.plus((Iterable<Quantity>) unzipped.getFirst(),
                (Iterable<Quantity>) unzipped.getSecond());
        // The capacity is worked out from the 18 joined entries, about 25, which is ample for the
        // seven distinct keys that remain.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10)), 16);
        Map<Quantity, List<Quantity>> result = new LinkedHashMap<>(capacity);

        Iterator<Quantity> iterator = keys.iterator();

        while (iterator.hasNext()) {
            // A repeated key rebuilds an identical partner list, and the put replaces the old one
            // in the same position. The keys therefore end up ordered pressure, specific enthalpy,
            // temperature, density, specific volume, specific entropy, vapour fraction.
            Quantity key = iterator.next();

            // A fresh list on each visit keeps any two keys from sharing a list.
            List<Quantity> partners = new ArrayList<>();

            for (Pair<Quantity, Quantity> pair : pairs) {
                Quantity first = pair.component1();
                Quantity second = pair.component2();

                // first is reused to hold the partner: the other member when key matches one side,
                // or null when the pair does not involve key. Matching uses Quantity.equals, that
                // is, ids. A pair with the same quantity on both sides adds it once, because the
                // first test wins. For temperature the walk collects pressure, specific entropy,
                // density, specific volume and vapour fraction, in pair order.
                first = Intrinsics.areEqual(key, first) ? second : (Intrinsics.areEqual(key, second) ? first : null);

                if (first != null) {
                    partners.add(first);
                }
            }

            Pair<Quantity, List<Quantity>> entry = TuplesKt.to(key, partners);
            result.put(entry.getFirst(), entry.getSecond());
        }

        conversionMap = result;
    }

    /**
     * Returns the same snapshot list on every call, in conversionMap's key order.
     */
    public static final List<Quantity> convertibleKeys() {
        return convertibleQuantities;
    }

    /**
     * Copies the seven keys in insertion order. It must come after the static block that assigns
     * conversionMap, or it would read null and class initialisation would fail.
     */
    private static final List<Quantity> convertibleQuantities = CollectionsKt.toList(conversionMap.keySet());
}
