/*
 * Turns pressure, temperature, density, enthalpy and entropy inputs into volumes, energies, heat
 * capacities and related values for one region. The density-based methods work from the series for
 * φ and its five partial derivatives. specificVolumePT picks one SubRegion table by walking a tree
 * of boundary curves and evaluates it, and every pressure–temperature method starts from that
 * volume. Pressure–enthalpy inputs split on classifyBoundary and entropy inputs on
 * classifyEntropy, and the two HS methods reach a pressure first. Nothing here writes to the final
 * tables, so the methods may be called in any order.
 */
package com.galtalin.props;

/**
 * Properties from a dimensionless Helmholtz free energy φ(δ, τ), with δ = density/criticalDensity
 * and τ = 647.096/T, plus backward correlations over pressure, enthalpy and entropy. Pressure-based
 * overrides first get a specific volume from specificVolumePT and then evaluate a density-based
 * method at 1/volume.
 */
final class Region3Properties extends FluidProperties {

    /**
     * Every RhoT method and gibbsAt divide density by this value to get δ, so changing it shifts
     * all density-based results together; at a density of exactly 322.0, δ is 1 and the ln δ term
     * of φ drops out.
     */
    private final double criticalDensity = 322.0;       // kg⋅m⁻³
    /**
     * Also yields logCoefficient/δ in ∂ϕ/∂δ and −logCoefficient/δ² in ∂²ϕ/∂δ².
     */
    private final double logCoefficient   = 1.0658070028513; // coefficient of the ln(δ) term

    private final double[][] freeEnergyTerms = {
            {  0,  0, -15.732845290239 },
            {  0,  1,  20.944396974307 },
            {  0,  2,  -7.6867707878716 },
            {  0,  7,   2.6185947787954 },
            {  0, 10,  -2.808078114862 },
            {  0, 12,   1.2053369696517 },
            {  0, 23,  -0.0084566812812502 },
            {  1,  2,  -1.2654315477714 },
            {  1,  6,  -1.1524407806681 },
            {  1, 15,   0.88521043984318 },
            {  1, 17,  -0.64207765181607 },
            {  2,  0,   0.38493460186671 },
            {  2,  2,  -0.85214708824206 },
            {  2,  6,   4.8972281541877 },
            {  2,  7,  -3.0502617256965 },
            {  2, 22,   0.039420536879154 },
            {  2, 26,   0.12558408424308 },
            {  3,  0,  -0.2799932969871 },
            {  3,  2,   1.389979956946 },
            {  3,  4,  -2.018991502357 },
            {  3, 16,  -0.0082147637173963 },
            {  3, 26,  -0.47596035734923 },
            {  4,  0,   0.043984074473500 },
            {  4,  2,  -0.44476435428739 },
            {  4,  4,   0.90572070719733 },
            {  4, 26,   0.70522450087967 },
            {  5,  1,   0.10770512626332 },
            {  5,  3,  -0.32913623258954 },
            {  5, 26,  -0.50871062041158 },
            {  6,  0,  -0.022175400873096 },
            {  6,  2,   0.094260751665092 },
            {  6, 26,   0.16436278447961 },
            {  7,  2,  -0.013503372241348 },
            {  8, 26,  -0.014834345352472 },
            {  9,  2,   0.00057922953628084 },
            {  9, 26,   0.0032308904703711 },
            { 10,  0,  8.0964802996215e-05 },
            { 10,  1, -0.00016557679795037 },
            { 11, 26, -4.4923899061815e-05 }
    };

    private final double[][] termsT = {
            { -12,  6,  0.00529944062966028 },
            { -12,  8, -0.170099690234461 },
            { -12, 12, 11.1323814312927 },
            { -12, 18, -2178.98123145125 },
            { -10,  4, -0.000506061827980875 },
            { -10,  7,  0.556495239685324 },
            { -10, 10, -9.43672726094016 },
            {  -8,  5, -0.297856807561527 },
            {  -8, 12, 93.9353943717186 },
            {  -6,  3,  0.0192944939465981 },
            {  -6,  4,  0.421740664704763 },
            {  -6, 22, -3689141.2628233 },
            {  -4,  2, -0.00737566847600639 },
            {  -4,  3, -0.354753242424366 },
            {  -3,  7, -1.99768169338727 },
            {  -2,  3,  1.15456297059049 },
            {  -2, 16,  5683.6687581596 },
            {  -1,  0,  0.00808169540124668 },
            {  -1,  1,  0.172416341519307 },
            {  -1,  2,  1.04270175292927 },
            {  -1,  3, -0.297691372792847 },
            {   0,  0,  0.560394465163593 },
            {   0,  1,  0.275234661176914 },
            {   1,  0, -0.148347894866012 },
            {   1,  1, -0.0651142513478515 },
            {   1,  2, -2.92468715386302 },
            {   2,  0,  0.0664876096952665 },
            {   2,  2,  3.52335014263844 },
            {   3,  0, -0.0146340792313332 },
            {   4,  2, -2.24503486668184 },
            {   5,  2,  1.10533464706142 },
            {   8,  2, -0.0408757344495612 }
    };

    private final double[][] termsU = {
            { -12,  0, -2.25196934336318e-09 },
            { -12,  1,  1.40674363313486e-08 },
            {  -8,  0,  2.3378408528056e-06 },
            {  -8,  1, -3.31833715229001e-05 },
            {  -8,  3,  0.00107956778514318 },
            {  -8,  6, -0.271382067378863 },
            {  -8,  7,  1.07202262490333 },
            {  -8,  8, -0.853821329075382 },
            {  -6,  0, -2.15214194340526e-05 },
            {  -6,  1,  0.00076965608822273 },
            {  -6,  2, -0.00431136580433864 },
            {  -6,  5,  0.453342167309331 },
            {  -6,  6, -0.507749535873652 },
            {  -6, 10, -100.475154528389 },
            {  -4,  3, -0.219201924648793 },
            {  -4,  6, -3.21087965668917 },
            {  -4, 10, 607.567815637771 },
            {  -3,  0,  0.000557686450685932 },
            {  -3,  2,  0.18749904002955 },
            {  -2,  1,  0.00905368030448107 },
            {  -2,  2,  0.285417173048685 },
            {  -1,  0,  0.0329924030996098 },
            {  -1,  1,  0.239897419685483 },
            {  -1,  4,  4.82754995951394 },
            {  -1,  5, -11.8035753702231 },
            {   0,  0,  0.169490044091791 },
            {   1,  0, -0.0179967222507787 },
            {   1,  1,  0.0371810116332674 },
            {   2,  2, -0.0536288335065096 },
            {   2,  6,  1.6069710109252 }
    };

    /**
     * Rows are {I, J, n}, used by specificVolumePS for sub-a with scale 0.0028.
     */
    private final double[][] termsV = {
            { -12, 10,   79.5544074093975 },
            { -12, 12, -2382.6124298459 },
            { -12, 14,  17681.3100617787 },
            { -10,  4,  -0.00110524727080379 },
            { -10,  8, -15.3213833655326 },
            { -10, 10, 297.544599376982 },
            { -10, 20, -35031520.6871242 },
            {  -8,  5,  0.277513761062119 },
            {  -8,  6, -0.523964271036888 },
            {  -8, 14, -148011.182995403 },
            {  -8, 16,  1600148.99374266 },
            {  -6, 28,  1708023226634.27 },
            {  -5,  1,  0.000246866996006494 },
            {  -4,  5,  1.6532608479798 },
            {  -3,  2, -0.118008384666987 },
            {  -3,  4,  2.537986423559 },
            {  -2,  3,  0.965127704669424 },
            {  -2,  8, -28.2172420532826 },
            {  -1,  1,  0.203224612353823 },
            {  -1,  2,  1.10648186063513 },
            {   0,  0,  0.52612794845128 },
            {   0,  1,  0.277000018736321 },
            {   0,  3,  1.08153340501132 },
            {   1,  0, -0.0744127885357893 },
            {   2,  0,  0.0164094443541384 },
            {   4,  2, -0.0680468275301065 },
            {   5,  2,  0.025798857610164 },
            {   6,  0, -0.000145749861944416 }
    };

    /**
     * Rows are {I, J, n}, used by specificVolumePS for sub-b with scale 0.0088.
     */
    private final double[][] termsW = {
            {-12,  0,  0.0000591599780322238 },
            {-12,  1, -0.00185465997137856 },
            {-12,  2,  0.0104190510480013 },
            {-12,  3,  0.0059864730203859 },
            {-12,  5, -0.771391189901699 },
            {-12,  6,  1.72549765557036 },
            {-10,  0, -0.000467076079846526 },
            {-10,  1,  0.0134533823384439 },
            {-10,  2, -0.0808094336805495 },
            {-10,  4,  0.508139374365767 },
            { -8,  0,  0.00128584643361683 },
            { -5,  1, -1.63899353915435 },
            { -5,  2,  5.86938199318063 },
            { -5,  3, -2.92466667918613 },
            { -4,  0, -0.00614076301499537 },
            { -4,  1,  5.76199014049172 },
            { -4,  2, -12.1613320606788 },
            { -4,  3,  1.67637540957944 },
            { -3,  1, -7.44135838773463 },
            { -2,  0,  0.0378168091437659 },
            { -2,  1,  4.01432203027688 },
            { -2,  2,  16.0279837479185 },
            { -2,  3,  3.17848779347728 },
            { -2,  4, -3.58362310304853 },
            { -2, 12, -1159952.60446827 },
            {  0,  0,  0.199256573577909 },
            {  0,  1, -0.122270624794624 },
            {  0,  2, -19.1449143716586 },
            {  1,  0, -0.0150448002905284 },
            {  1,  2,  14.6407900162154 },
            {  2,  2, -3.2747778718823 }
    };

    private final double[][] termsX = {
            {  0,  0,   7.70889828326934 },
            {  0,  1, -26.0835009128688 },
            {  0,  5, 267.416218930389 },
            {  1,  0,  17.2221089496844 },
            {  1,  3, -293.54233214597 },
            {  1,  4, 614.135601882478 },
            {  1,  8, -61056.2757725674 },
            {  1, 14, -6.51272251118219E07 },
            {  2,  6, 73591.9313521937 },
            {  2, 16, -11664650591.4191 },
            {  3,  0,   35.5267086434461 },
            {  3,  2, -596.144543825955 },
            {  3,  3, -475.842430145708 },
            {  4,  0,   69.6781965359503 },
            {  4,  1, 335.674250377312 },
            {  4,  4, 25052.6809130882 },
            {  4,  5, 146997.380630766 },
            {  5, 28, 5.38069315091534E19 },
            {  6, 28, 1.43619827291346E21 },
            {  7, 24, 3.64985866165994E19 },
            {  8,  1, -2547.41561156775 },
            { 10, 32, 2.40120197096563E27 },
            { 10, 36, -3.93847464679496E29 },
            { 14, 22, 1.47073407024852E24 },
            { 18, 28, -4.26391250432059E31 },
            { 20, 36, 1.94509340621077E38 },
            { 22, 16, 6.66212132114896E23 },
            { 22, 28, 7.06777016552858E33 },
            { 24, 36, 1.75563621975576E41 },
            { 28, 16, 1.08408607429124E28 },
            { 28, 36, 7.30872705175151E43 },
            { 32, 10, 1.5914584739887E24 },
            { 32, 28, 3.77121605943324E40 }
    };

    /**
     * Rows are {I, J, n} for reciprocalSumY; pressureHS divides 16.6 by their sum in sub-b, so a
     * sum close to zero yields a very large pressure and a sum of exactly zero yields infinity.
     */
    private final double[][] termsY = {
            {-12,  2,  1.25244360717979e-13 },
            {-12, 10, -0.0126599322553713 },
            {-12, 12,  5.06878030140626 },
            {-12, 14, 31.7847171154202 },
            {-12, 20, -391041.161399932 },
            {-10,  2, -9.75733406392044e-11 },
            {-10, 10, -18.6312419488279 },
            {-10, 14, 510.973543414101 },
            {-10, 18, 373847.005822362 },
            { -8,  2,  2.99804024666572e-08 },
            { -8,  8, 20.0544393820342 },
            { -6,  2, -4.98030487662829e-06 },
            { -6,  6, -10.2301806360030 },
            { -6,  7, 55.2819126990325 },
            { -6,  8, -206.211367510878 },
            { -5, 10, -7940.12232324823 },
            { -4,  4,  7.82248472028153 },
            { -4,  5, -58.6544326902468 },
            { -4,  8,  3550.73647696481 },
            { -3,  1, -0.000115303107290162 },
            { -3,  3, -1.75092403171802 },
            { -3,  5,  257.981687748160 },
            { -3,  6, -727.048374179467 },
            { -2,  0,  0.000121644822609198 },
            { -2,  1,  0.0393137871762692 },
            { -1,  0,  0.00704181005909296 },
            {  0,  3, -82.9108200698110 },
            {  2,  0, -0.265178818131250 },
            {  2,  1, 13.7531682453991 },
            {  5,  0, -52.2394090753046 },
            {  6,  1,  2405.56298941048 },
            {  8,  1, -22736.1631268929 },
            { 10,  1, 89074.6343932567 },
            { 14,  3, -23923456.5822486 },
            { 14,  7,  5687958081.29714 }
    };

    private final double[][] termsZ = {
            {-12,  0, -1.33645667811215e-07 },
            {-12,  1,  4.55912656802978e-06 },
            {-12,  2, -1.46294640700979e-05 },
            {-12,  6,  6.39341312970080e-03 },
            {-12, 14,  372.783927268847 },
            {-12, 16, -7186.54377460447 },
            {-12, 20, 573494.7521034 },
            {-12, 22, -2675693.29111439 },
            {-10,  1, -3.34066283302614e-05 },
            {-10,  5, -0.0245479214069597 },
            {-10, 12,  47.8087847764996 },
            { -8,  0,  7.64664131818904e-06 },
            { -8,  2,  0.00128350627676972 },
            { -8,  4,  0.0171219081377331 },
            { -8, 10, -8.51007304583213 },
            { -5,  2, -0.0136513461629781 },
            { -3,  0, -3.84460997596657e-06 },
            { -2,  1,  0.00337423807911655 },
            { -2,  3, -0.551624873066791 },
            { -2,  4,  0.729202277107470 },
            { -1,  0, -0.00992522757376041 },
            { -1,  2, -0.119308831407288 },
            {  0,  0,  0.793929190615421 },
            {  0,  1,  0.454270731799386 },
            {  1,  1,  0.209998591259910 },
            {  3,  0, -0.00642109823904738 },
            {  3,  1, -0.0235155868604540 },
            {  4,  0,  0.00252233108341612 },
            {  4,  3, -0.00764885133368119 },
            { 10,  4,  0.0136176427574291 },
            { 12,  5, -0.0133027883575669 }
    };

    /**
     * Rows are {I, J, n} for sumTermsA, which temperaturePH multiplies by 860 in sub-b; only that
     * method's helper reads it, and it has no link to the SubRegion.SUB_A table despite the shared
     * letter.
     */
    private final double[][] termsA = {
            {-12,  0,  3.2325457364492e-05 },
            {-12,  1, -0.000127575556587181 },
            {-10,  0, -0.000475851877356068 },
            {-10,  1,  0.00156183014181602 },
            {-10,  5,  0.105724860113781 },
            {-10, 10, -85.8514221132534 },
            {-10, 12,  724.140095480911 },
            { -8,  0,  0.00296475810273257 },
            { -8,  1, -0.00592721983365988 },
            { -8,  2, -0.0126305422818666 },
            { -8,  4, -0.115716196364853 },
            { -8, 10,  84.9000969739595 },
            { -6,  0, -0.0108602260086615 },
            { -6,  1,  0.0154304475328851 },
            { -6,  2,  0.0750455441524466 },
            { -4,  0,  0.0252520973612982 },
            { -4,  1, -0.0602507901232996 },
            { -3,  5, -3.07622221350501 },
            { -2,  0, -0.0574011959864879 },
            { -2,  4,  5.03471360939849 },
            { -1,  2, -0.925081888584834 },
            { -1,  4,  3.91733882917546 },
            { -1,  6, -77.3146007130190 },
            { -1, 10, 9493.08762098587 },
            { -1, 14, -1.41043719679409E06 },
            { -1, 16,  8.49166230819026E06 },
            {  0,  0,  0.861095729446704 },
            {  0,  2,  0.323346442811720 },
            {  1,  1,  0.873281936020439 },
            {  3,  1, -0.436653048526683 },
            {  5,  1,  0.286596714529479 },
            {  6,  1, -0.131778331276228 },
            {  8,  1,  0.00676682064330275 }
    };

    /**
     * Rows are {I, J, n}, used by temperaturePS for sub-a with scale 760.
     */
    private final double[][] termsB = {
            {-12, 28,  1.50042008263875E09 },
            {-12, 32, -1.59397258480424E11 },
            {-10,  4,  0.000502181140217975 },
            {-10, 10, -67.2057767855466 },
            {-10, 12, 1450.58545404456 },
            {-10, 14, -8238.8953488889 },
            { -8,  5, -0.154852214233853 },
            { -8,  7, 11.2305046746695 },
            { -8,  8, -29.7000213482822 },
            { -8, 28, 4.38565132635495E10 },
            { -6,  2,  0.00137837838635464 },
            { -6,  6, -2.97478527157462 },
            { -6, 32, 9.71777947349413E12 },
            { -5,  0, -5.71527767052398e-05 },
            { -5, 14, 28830.794977842 },
            { -5, 32, -7.44428289262703E13 },
            { -4,  6, 12.8017324848921 },
            { -4, 10, -368.275545889071 },
            { -4, 36, 6.64768904779177E15 },
            { -2,  1, 0.044935925195888 },
            { -2,  4, -4.22897836099655 },
            { -1,  1, -0.240614376434179 },
            { -1,  6, -4.74341365254924 },
            {  0,  0, 0.72409399912611 },
            {  0,  1, 0.923874349695897 },
            {  0,  4, 3.99043655281015 },
            {  1,  0, 0.0384066651868009 },
            {  2,  0, -0.00359344365571848 },
            {  2,  3, -0.735196448821653 },
            {  3,  2, 0.188367048396131 },
            {  8,  0, 0.000141064266818704 },
            {  8,  1, -0.00257418501496337 },
            { 10,  2, 0.00123220024851555 }
    };

    /**
     * Rows are {I, J, n}, used by temperaturePS for sub-b with scale 860.
     */
    private final double[][] termsC = {
            { -12,  1, 0.52711170160166 },
            { -12,  3, -40.1317830052742 },
            { -12,  4, 153.020073134484 },
            { -12,  7, -2247.99398218827 },
            {  -8,  0, -0.193993484669048 },
            {  -8,  1, -1.40467557893768 },
            {  -8,  3, 42.6799878114024 },
            {  -6,  0, 0.752810643416743 },
            {  -6,  2, 22.6657238616417 },
            {  -6,  4, -622.873556909932 },
            {  -5,  0, -0.660823667935396 },
            {  -5,  1, 0.841267087271658 },
            {  -5,  2, -25.3717501764397 },
            {  -5,  4, 485.708963532948 },
            {  -5,  6, 880.531517490555 },
            {  -4, 12, 2.65015592794626E06 },
            {  -3,  1, -0.359287150025783 },
            {  -3,  6, -656.991567673753 },
            {  -2,  2, 2.41768149185367 },
            {   0,  0, 0.856873461222588 },
            {   2,  1, 0.655143675313458 },
            {   3,  1, -0.213535213206406 },
            {   4,  0, 0.00562974957606348 },
            {   5, 24, -3.16955725450471E14 },
            {   6,  0, -0.000699997000152457 },
            {   8,  3, 0.0119845803210767 },
            {  12,  1, 1.93848122022095e-05 },
            {  14,  2, -2.15095749182309e-05 }
    };

    /**
     * Hands the region's display name to FluidProperties; the coefficient tables and constants are
     * set by their field initialisers right after that super call, so the body needs no other
     * work.
     */
    Region3Properties() {
        super("Region 3");
    }

    /** Selects subregion a or b by comparing with the a-b boundary polynomial. */
    private SubRegion classifyBoundary(double pressure, double enthalpy) {
        // An enthalpy strictly below boundaryEnthalpy(pressure) gives SUB_A; equal or NaN gives
        // SUB_B.
        if (enthalpy < boundaryEnthalpy(pressure)) return SubRegion.SUB_A;
        // Example: at pressure 25 boundaryEnthalpy gives about 2095.9, so an enthalpy of 2000
        // returns SUB_A above while 2100 falls through to this line.
        return SubRegion.SUB_B;
    }

    /** Polynomial over termsT at shifted reduced coordinates. */
    private double sumTermsT(double pReduced, double tReduced) {
        double sum = 0;
        for (double[] t : termsT) {
            // p/100 + 0.128 is raised to powers as low as −12, so a first input near −0.128 makes
            // those rows huge; the second base, tReduced − 0.727, may be negative, which
            // StrictMath.pow handles because every J here is a whole number.
            sum += t[2] * StrictMath.pow(pReduced + 0.128, t[0]) * StrictMath.pow(tReduced - 0.727, t[1]);
        }
        return sum;
    }

    /** Polynomial over termsU at shifted reduced coordinates. */
    private double sumTermsU(double pReduced, double tReduced) {
        double sum = 0;
        for (double[] t : termsU) {
            // Same shape as sumTermsT, shifted by +0.0661 and −0.720; specificVolumePH passes
            // p/100 and h/2800 here, so h = 2016 puts the second base at exactly 0 and leaves only
            // the rows with J = 0.
            sum += t[2] * StrictMath.pow(pReduced + 0.0661, t[0]) * StrictMath.pow(tReduced - 0.720, t[1]);
        }
        return sum;
    }

    /** Dimensionless Helmholtz free energy ϕ(τ, δ). */
    private double freeEnergy(double deltaReduced, double tauReduced) {
        // φ = logCoefficient·ln δ + Σ n·δ^I·τ^J. δ must be positive: ln 0 is −∞ and a negative δ
        // gives NaN. At δ = 1 the log term is 0 and φ is the plain row sum.
        double sum = logCoefficient * StrictMath.log(deltaReduced);
        for (double[] t : freeEnergyTerms) {
            sum += t[2] * StrictMath.pow(deltaReduced, t[0]) * StrictMath.pow(tauReduced, t[1]);
        }
        return sum;
    }

    /** First derivative of Helmholtz free energy with respect to δ: ∂ϕ/∂δ. */
    private double freeEnergyDelta(double deltaReduced, double tauReduced) {
        double sum = logCoefficient / deltaReduced;
        for (double[] t : freeEnergyTerms) {
            sum += t[2] * t[0] * StrictMath.pow(deltaReduced, t[0] - 1.0) * StrictMath.pow(tauReduced, t[1]);
        }
        return sum;
    }

    /** Second derivative of Helmholtz free energy with respect to δ: ∂²ϕ/∂δ². */
    private double freeEnergyDeltaDelta(double deltaReduced, double tauReduced) {
        // The factor I·(I − 1) zeroes rows with I = 0 or 1, and the log term contributes
        // −logCoefficient/δ².
        double sum = -logCoefficient / (deltaReduced * deltaReduced);
        for (double[] t : freeEnergyTerms) {
            // At δ = 0 the zero factors meet infinite powers of δ, so rows with I = 0 or 1 turn
            // into NaN rather than 0, and the log term is already infinite there.
            sum += t[2] * t[0] * (t[0] - 1.0) * StrictMath.pow(deltaReduced, t[0] - 2.0) * StrictMath.pow(tauReduced, t[1]);
        }
        return sum;
    }

    /** Mixed derivative ∂²ϕ/∂δ∂τ. */
    private double freeEnergyMixed(double deltaReduced, double tauReduced) {
        // Starts at zero rather than with a log term, because logCoefficient·ln δ does not depend
        // on τ and vanishes under ∂/∂τ.
        double sum = 0.0;
        for (double[] t : freeEnergyTerms) {
            sum += t[2] * t[0] * StrictMath.pow(deltaReduced, t[0] - 1.0)
                   * t[1] * StrictMath.pow(tauReduced, t[1] - 1.0);
        }
        return sum;
    }

    /** First derivative with respect to τ: ∂ϕ/∂τ. */
    private double freeEnergyTau(double deltaReduced, double tauReduced) {
        // No log term, because logCoefficient·ln δ has no τ in it; specificInternalEnergyRhoT and
        // specificEntropyRhoT both rely on this sum.
        double sum = 0.0;
        for (double[] t : freeEnergyTerms) {
            // Each row becomes n·δ^I·J·τ^(J−1); rows with J = 0 add 0 while τ is positive, because
            // J multiplies the finite τ^−1 power.
            sum += t[2] * StrictMath.pow(deltaReduced, t[0])
                   * t[1] * StrictMath.pow(tauReduced, t[1] - 1.0);
        }
        return sum;
    }

    /** Second derivative with respect to τ: ∂²ϕ/∂τ². */
    private double freeEnergyTauTau(double deltaReduced, double tauReduced) {
        double sum = 0.0;
        for (double[] t : freeEnergyTerms) {
            // J·(J − 1) zeroes rows with J = 0 or 1; for example, a row {1, 2, n} reduces to 2n·δ
            // at any τ, since τ^0 is 1.
            sum += t[2] * StrictMath.pow(deltaReduced, t[0])
                   * t[1] * (t[1] - 1.0) * StrictMath.pow(tauReduced, t[1] - 2.0);
        }
        return sum;
    }

    /** Polynomial over termsX at shifted reduced coordinates. */
    private double sumTermsX(double pReduced, double tReduced) {
        // pressureHS passes h/2300 and s/4.4 here, so the first base is h/2300 − 1.01 and the
        // second s/4.4 − 0.75; both may be negative, which the whole-number exponents allow.
        double[] coord = {pReduced - 1.01, tReduced - 0.75};
        double sum = 0.0;
        for (double[] term : termsX) {
            sum += term[2] * StrictMath.pow(coord[0], term[0]) * StrictMath.pow(coord[1], term[1]);
        }
        return sum;
    }

    /** Reciprocal of the termsY polynomial at shifted reduced coordinates. */
    private double reciprocalSumY(double pReduced, double tReduced) {
        double[] coord = {pReduced - 0.681, tReduced - 0.792};
        double sum = 0.0;
        for (double[] term : termsY) {
            sum += term[2] * StrictMath.pow(coord[0], term[0]) * StrictMath.pow(coord[1], term[1]);
        }
        // Returns the reciprocal, so a zero sum yields ±Infinity and a NaN sum stays NaN;
        // pressureHS then scales this by 16.6.
        return 1.0 / sum;
    }

    /** Polynomial over termsZ at shifted reduced coordinates. */
    private double sumTermsZ(double pReduced, double tReduced) {
        double sum = 0.0;
        for (double[] term : termsZ) {
            sum += term[2] * StrictMath.pow(pReduced + 0.24, term[0]) * StrictMath.pow(tReduced - 0.615, term[1]);
        }
        return sum;
    }

    /** Polynomial over termsA at shifted reduced coordinates. */
    private double sumTermsA(double pReduced, double tReduced) {
        double sum = 0.0;
        for (double[] term : termsA) {
            // temperaturePH passes p/100 and h/2800; the first base p/100 + 0.298 stays above
            // 0.298 for positive pressure, and J never exceeds 16.
            sum += term[2] * StrictMath.pow(pReduced + 0.298, term[0]) * StrictMath.pow(tReduced - 0.720, term[1]);
        }
        return sum;
    }

    /** Selects subregion a or b by comparing with the shared boundary constant. */
    private SubRegion classifyEntropy(double entropy) {
        // An entropy equal to Constants.abBoundary gives SUB_A. So does NaN, since the
        // comparison is then false.
        if (entropy > Constants.abBoundary) return SubRegion.SUB_B;
        // pressureHS, specificVolumePS and temperaturePS take their branch from this one result,
        // and so do both HS methods through pressureHS, so a change to Constants.abBoundary moves
        // all of them together.
        return SubRegion.SUB_A;
    }

    /**
     * Returns NaN for any arguments, so a caller receives NaN instead of a number from this
     * region.
     */
    @Override
    double unsupportedA(double p, double T) {
        return Double.NaN;
    }

    /**
     * Like unsupportedA, returns NaN for any arguments.
     */
    @Override
    double unsupportedB(double p, double T) {
        return Double.NaN;
    }

    /** Isobaric cubic expansion coefficient from density and temperature. */
    double cubicExpansionCoefficientRhoT(double density, double temperature) {
        // δ and τ are rebuilt here as in every RhoT method; a temperature of 0 makes τ infinite,
        // and a density of 0 makes δ zero, where ln δ is −∞.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        double alpha = freeEnergyDelta(deltaReduced, tauReduced);
        // beta is τ·φδτ, so alpha − beta below is φδ − τφδτ, which is firstBracket in
        // isobaricHeatCapacityRhoT divided by δ.
        double beta = freeEnergyMixed(deltaReduced, tauReduced) * tauReduced;
        double gamma = freeEnergyDeltaDelta(deltaReduced, tauReduced);
        // Computes (φδ − τφδτ)/(2φδ + δφδδ)/T; the denominator is the compressibility bracket
        // divided by δ. If beta equals alpha the result is 0, and a zero denominator gives
        // ±Infinity or NaN.
        return ((alpha - beta) / ((2 * alpha) + (deltaReduced * gamma))) / temperature;
    }

    /** Isothermal compressibility from density and temperature. */
    double compressibilityRhoT(double density, double temperature) {
        // Returns 1000/((2δφδ + δ²φδδ)·ρ·0.461526·T). The same bracket forms isobaricHeatCapacityRhoT's
        // denominator and the first part of speedOfSoundRhoT's radicand. A zero bracket or zero
        // density gives an infinite result.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // alphaBeta is 2δφδ + δ²φδδ; cubicExpansionCoefficientRhoT uses the same quantity divided
        // by δ.
        double alphaBeta = (2.0 * deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))
                + (deltaReduced * deltaReduced * freeEnergyDeltaDelta(deltaReduced, tauReduced));
        // A negative bracket gives a negative result with no error; the two divisions are kept
        // apart, so 1000/alphaBeta is formed before it is divided by ρ·0.461526·T.
        return (1000.0 / alphaBeta) / (density * 0.461526 * temperature);
    }

    /** Pressure from density and temperature. */
    double pressureRhoT(double density, double temperature) {
        // Returns δφδ·ρ·0.461526·T/1000; here the 1000 divides, where compressibilityRhoT
        // multiplies by it.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // At δ = 1 (density 322) this is φδ(1, τ)·322·0.461526·T/1000, about 0.1486·T·φδ, because
        // 322·0.461526 ≈ 148.61.
        return (deltaReduced * freeEnergyDelta(deltaReduced, tauReduced) * density * 0.461526 * temperature) / 1000.0;
    }

    /** Specific enthalpy from density and temperature. */
    double specificEnthalpyRhoT(double density, double temperature) {
        // Returns (τφτ + δφδ)·0.461526·T; without the δφδ part it equals specificInternalEnergyRhoT.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // Because pressureRhoT gives p = δφδ·ρ·0.461526·T/1000, the δφδ part equals 1000·p/ρ for
        // the same inputs, so this result is specificInternalEnergyRhoT plus 1000·p/ρ.
        return ((tauReduced * freeEnergyTau(deltaReduced, tauReduced)
                + (deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))) * 0.461526 * temperature);
    }

    /** Specific internal energy from density and temperature. */
    double specificInternalEnergyRhoT(double density, double temperature) {
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // τ·T is always 647.096, so this equals 647.096·0.461526·φτ ≈ 298.65·φτ, and T acts only
        // through τ inside φτ.
        return (tauReduced * freeEnergyTau(deltaReduced, tauReduced)) * 0.461526 * temperature;
    }

    /** Specific isobaric heat capacity from density and temperature. */
    double isobaricHeatCapacityRhoT(double density, double temperature) {
        // Returns 0.461526·(−τ²φττ + (δφδ − δτφδτ)²/(2δφδ + δ²φδδ)). That is isochoricHeatCapacityRhoT plus
        // the squared-bracket ratio, and speedOfSoundRhoT uses the same bracket.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // firstBracket is δ·(φδ − τφδτ), the numerator of cubicExpansionCoefficientRhoT times δ;
        // speedOfSoundRhoT builds the same bracket.
        double firstBracket = (deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))
                - (deltaReduced * tauReduced * freeEnergyMixed(deltaReduced, tauReduced));
        // This is the same 2δφδ + δ²φδδ bracket as in compressibilityRhoT. If it is 0, the ratio
        // below is infinite, or NaN when firstBracket is also 0.
        double denominator = (2.0 * deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))
                + (deltaReduced * deltaReduced * freeEnergyDeltaDelta(deltaReduced, tauReduced));
        return 0.461526 * ((-tauReduced * tauReduced * freeEnergyTauTau(deltaReduced, tauReduced))
                + (firstBracket * firstBracket / denominator));
    }

    /** Specific isochoric heat capacity from density and temperature. */
    double isochoricHeatCapacityRhoT(double density, double temperature) {
        // Returns −τ²φττ·0.461526, the part of isobaricHeatCapacityRhoT without the bracket ratio.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // τ² multiplies φττ before the sign flip, so a negative φττ gives a positive heat capacity
        // and a positive one gives a negative result.
        return -(tauReduced * tauReduced * freeEnergyTauTau(deltaReduced, tauReduced)) * 0.461526;
    }

    /** Speed of sound from density and temperature. */
    double speedOfSoundRhoT(double density, double temperature) {
        // Computes sqrt(1000·0.461526·T·(2δφδ + δ²φδδ − (δφδ − δτφδτ)²/(τ²φττ))), with φδ
        // evaluated twice and reused only within each bracket.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        double firstBracket = (deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))
                - (deltaReduced * tauReduced * freeEnergyMixed(deltaReduced, tauReduced));
        // Unlike isobaricHeatCapacityRhoT, the divisor here is τ²φττ, not the compressibility
        // bracket; when φττ is negative the subtraction below adds a positive amount to the
        // radicand.
        double denominator = freeEnergyTauTau(deltaReduced, tauReduced) * (tauReduced * tauReduced);
        double radicandBracket = (2.0 * deltaReduced * freeEnergyDelta(deltaReduced, tauReduced))
                + (deltaReduced * deltaReduced * freeEnergyDeltaDelta(deltaReduced, tauReduced))
                - (firstBracket * firstBracket / denominator);
        // A negative radicand makes StrictMath.sqrt return NaN instead of throwing; here the
        // factor 1000 multiplies, the reverse of its place in compressibilityRhoT.
        return StrictMath.sqrt(1000.0 * radicandBracket * 0.461526 * temperature);
    }

    /**
     * Each pressure-based override here takes v from specificVolumePT and hands ρ = 1/v to a
     * density-based method. A NaN volume, as below minPressure, passes straight through. This one
     * returns cubicExpansionCoefficientRhoT.
     */
    @Override
    double cubicExpansionCoefficientPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        // 1.0/volume turns a volume of ±0 into ±Infinity, and the RhoT method then works with an
        // infinite δ.
        return cubicExpansionCoefficientRhoT(1.0 / volume, temperature);
    }

    /**
     * Same two steps: the volume from specificVolumePT, then compressibilityRhoT at density 1/v
     * and the unchanged temperature.
     */
    @Override
    double compressibilityPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return compressibilityRhoT(1.0 / volume, temperature);
    }

    /** Evaluates the termsX or termsY correlation, chosen by the second argument. */
    @Override
    double pressureHS(double enthalpy, double entropy) {
        // Sub-a gives 99·ΣX(h/2300, s/4.4) and sub-b 16.6/ΣY(h/2800, s/5.3), through the
        // reciprocal. Which form applies depends only on entropy, via classifyEntropy.
        double regionCoeff;

        switch (classifyEntropy(entropy)) {
            case SUB_A:
                // Sub-a reduces enthalpy by 2300 and entropy by 4.4, and sumTermsX then shifts
                // them by −1.01 and −0.75 before the powers.
                regionCoeff = 99.0 * sumTermsX(enthalpy / 2300.0, entropy / 4.4);
                break;
            case SUB_B:
                // 16.6 is divided by the termsY sum here, so doubling that sum halves the pressure
                // and a negative sum gives a negative pressure.
                regionCoeff = 16.6 * reciprocalSumY(enthalpy / 2800.0, entropy / 5.3);
                break;
            default:
                return Double.NaN;
        }

        return regionCoeff;
    }

    /** Cubic boundary polynomial separating subregions a and b. */
    double boundaryEnthalpy(double pressure) {
        // Coefficients of 1, p, p² and p³ in that order, because the loop index is the exponent.
        double[] coefficients = {2014.64004206875, 3.74696550136983, -0.0219921901054187, 0.0000875131686009950};
        double enthalpy = 0.0;

        // Worked example at pressure 25: 2014.640 + 93.674 − 13.745 + 1.367 ≈ 2095.9.
        // classifyBoundary then compares enthalpy against this value.
        for (int exponent = 0; exponent < coefficients.length; exponent++) {
            // StrictMath.pow(p, 0) is 1 even for p = 0 or NaN. At pressure 0 the result is exactly
            // 2014.64004206875, and a NaN pressure still yields NaN through the higher powers.
            enthalpy += coefficients[exponent] * StrictMath.pow(pressure, exponent);
        }
        return enthalpy;
    }

    /**
     * Evaluates specificEnthalpyRhoT at ρ = 1/v, with v from whichever SubRegion table
     * specificVolumePT selects for this pressure and temperature.
     */
    @Override
    double enthalpyAt(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return specificEnthalpyRhoT(1.0 / volume, temperature);
    }

    /**
     * specificEntropyRhoT, called here, returns (τφτ − φ)·0.461526 at ρ = 1/v.
     */
    @Override
    double specificEntropyPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return specificEntropyRhoT(1.0 / volume, temperature);
    }

    /**
     * Specific entropy from density and temperature. Unlike specificInternalEnergyRhoT, the result
     * has no factor of T and subtracts φ.
     */
    @Override
    double specificEntropyRhoT(double density, double temperature) {
        // At δ = 1 the ln δ term is 0, so the result reduces to 0.461526·Σ n·(J − 1)·τ^J over
        // freeEnergyTerms.
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        return (tauReduced * freeEnergyTau(deltaReduced, tauReduced) - freeEnergy(deltaReduced, tauReduced)) * 0.461526;
    }

    /**
     * density is 1/v from the subregion tables, so pressure/density equals p·v in MJ/kg. The
     * free-energy part is φ·0.461526·T in kJ/kg, so p·v is scaled by 1000 before the sum.
     */
    @Override
    double gibbsAt(double pressure, double temperature) {
        // specificVolumePT is called once, and its density serves both the free-energy term and
        // the p·v term.
        double density = 1.0 / specificVolumePT(pressure, temperature);
        double deltaReduced = density / criticalDensity;
        double tauReduced = 647.096 / temperature;
        // This returns φ·0.461526·T + 1000·p·v. Whenever pressureRhoT at this density gives back
        // the input pressure, it equals specificEnthalpyRhoT − T·specificEntropyRhoT, since both
        // reduce to (φ + δφδ)·0.461526·T.
        return (freeEnergy(deltaReduced, tauReduced) * 0.461526 * temperature) + (1000.0 * pressure / density);
    }

    /**
     * Volume from specificVolumePT, then specificInternalEnergyRhoT at ρ = 1/v; a NaN volume gives
     * a NaN energy.
     */
    @Override
    double specificInternalEnergyPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return specificInternalEnergyRhoT(1.0 / volume, temperature);
    }

    /**
     * Volume from specificVolumePT, then isobaricHeatCapacityRhoT at ρ = 1/v with the same
     * temperature.
     */
    @Override
    double heatCapacityAt(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return isobaricHeatCapacityRhoT(1.0 / volume, temperature);
    }

    /**
     * Volume from specificVolumePT, then isochoricHeatCapacityRhoT at ρ = 1/v; the pressure
     * affects the result only through that volume.
     */
    @Override
    double isochoricHeatCapacityPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return isochoricHeatCapacityRhoT(1.0 / volume, temperature);
    }

    /**
     * The pressure from pressureHS and the incoming enthalpy give the volume through
     * specificVolumePH.
     */
    @Override
    double specificVolumeHS(double enthalpy, double entropy) {
        // A NaN pressure from pressureHS makes boundaryEnthalpy NaN. classifyBoundary then picks
        // SUB_B, and the NaN carries through sumTermsU into the result.
        return specificVolumePH(pressureHS(enthalpy, entropy), enthalpy);
    }

    /**
     * Sub-a gives 0.0028·ΣT(pressure/100, enthalpy/2100) and sub-b 0.0088·ΣU(pressure/100,
     * enthalpy/2800). The split comes from classifyBoundary, which treats pressure as the
     * cubic's input.
     */
    @Override
    double specificVolumePH(double pressure, double enthalpy) {
        double regionCoeff;

        // The boundary is evaluated at the raw pressure, while the branch bodies use pressure/100.
        switch (classifyBoundary(pressure, enthalpy)) {
            case SUB_A:
                // Sub-a reduces enthalpy by 2100 and sub-b by 2800, so the same enthalpy maps to
                // different reduced values on either side of the boundary.
                regionCoeff = 0.0028 * sumTermsT(pressure / 100.0, enthalpy / 2100.0);
                break;
            case SUB_B:
                regionCoeff = 0.0088 * sumTermsU(pressure / 100.0, enthalpy / 2800.0);
                break;
            default:
                return Double.NaN;
        }

        return regionCoeff;
    }

    /**
     * Finds volume from pressure and entropy. One loop serves both branches, and classifyEntropy
     * picks the coefficient table, the two shifted coordinates and the final scale.
     */
    @Override
    double specificVolumePS(double pressure, double entropy) {
        // coordinates packs the first shifted coordinate, the second one and the final scale. Both
        // locals are set only because classifyEntropy returns SUB_A or SUB_B; any other value
        // would reach the loop with a null matrix.
        double[][] coefficientMatrix = null;
        double[] coordinates = null;

        switch (classifyEntropy(entropy)) {
            case SUB_A:
                // Sub-a: entropy/4.4 = 0.755 zeroes the second coordinate. Only the termsV rows
                // with J = 0 then remain: {0,0}, {1,0}, {2,0} and {6,0}.
                coordinates = new double[] {pressure / 100.0 + 0.187, entropy / 4.4 - 0.755, 0.0028};
                coefficientMatrix = termsV;
                break;
            case SUB_B:
                coordinates = new double[] {pressure / 100.0 + 0.298, entropy / 5.3 - 0.816, 0.0088};
                coefficientMatrix = termsW;
                break;
        }

        double accum = 0.0;
        // termsV and termsW both have I = −12, so the first coordinate must not be 0. For positive
        // pressure it is always above 0.187 or 0.298.
        for (double[] term : coefficientMatrix) {
            accum += term[2] * StrictMath.pow(coordinates[0], term[0]) * StrictMath.pow(coordinates[1], term[1]);
        }

        // coordinates[2] holds the scale chosen with the branch, so one return line serves both
        // sub-a and sub-b.
        return coordinates[2] * accum;
    }

    /** Specific volume from pressure and temperature, choosing the subregion by its boundary lines. */
    @Override
    double specificVolumePT(double pressure, double temperature) {
        // coeffSet is reused for each boundary curve in turn; every row is {exponent,
        // coefficient}, and each loop adds coefficient·x^exponent, where x is either pressure or
        // ln pressure.
        double[][] coeffSet;
        double selectorC;
        double selectorD;
        double selectorE;
        double selectorF;
        double selectorG;
        double selectorH;
        double selectorI;
        double selectorJ;
        double selectorK;
        double selectorL;
        double selectorN;
        double sum;
        // logPressure feeds selectorC, selectorI and selectorN only. A negative pressure makes it
        // NaN, and every comparison with those selectors is then false.
        double logPressure = StrictMath.log(pressure);

        // pressureLow is the lower pressure limit of the near-critical block. Below 22.5 it also
        // separates the C/Q/K/R branch from the lowest bands.
        double pressureLow = Saturation.pressure(643.15);
        // saturationTemp is compared directly with temperature: it splits SUB_U or SUB_Y from
        // SUB_X or SUB_Z near the critical point, and SUB_S or SUB_C from SUB_T lower down.
        double saturationTemp = Saturation.temperature(pressure);

        // Boundary C, a series in ln p with powers −2 to 2. Above 40 it separates SUB_A from
        // SUB_B, and for 25 < p ≤ 40 it separates SUB_D from SUB_E and SUB_F.
        coeffSet = new double[][]{
                {0, 1547.93642129415},
                {1, -187.661219490113},
                {2, 21.3144632222112},
                {-1, -1918.87498864292},
                {-2, 918.419702359447}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(logPressure, coeff[0]);
        }
        selectorC = sum;

        // Boundary D, a cubic in p; every branch outside the near-critical block that tests it
        // sends temperatures at or below it to SUB_C.
        coeffSet = new double[][]{
                {0, 585.276966696349},
                {1, 2.78233532206915},
                {2, -0.0127283549295878},
                {3, 0.000159090746562729}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        // Example: at p = 30 this is 585.277 + 83.470 − 11.456 + 4.296 ≈ 661.6, so at that
        // pressure a temperature of 650 gets SUB_C.
        selectorD = sum;

        // A straight line through (22.064, 647.096) with slope 3.727888004; at p = 25 it gives
        // 647.096 + 3.727888004·2.936 ≈ 658.04. It separates E from F, H from I, N from O, W from
        // V and Z from Y or U.
        double tempRef = 3.727888004 * (pressure - 22.064) + 647.096;

        // Boundary E, a quartic in p. Between selectorD and this value the table is SUB_G for 23.5
        // < p ≤ 25 and SUB_L for 22.5 < p ≤ 23.5, and above it the higher-temperature chains
        // begin.
        coeffSet = new double[][]{
                {0, -24928.4240900418},
                {1, 4281.43584791546},
                {2, -269.02917314013},
                {3, 7.51608051114157},
                {4, -0.0787105249910383}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorE = sum;

        // Boundary F; it is the upper limit of SUB_I for 23 < p ≤ 25 and of SUB_P for 22.5 < p ≤
        // 23, after which selectorG is tested.
        coeffSet = new double[][]{
                {0, 584.814781649163},
                {1, -0.616179320924617},
                {2, 0.260763050899562},
                {3, -0.00587071076864459},
                {4, 5.15308185433082e-05}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorF = sum;

        // Boundary G; above it every band from 23 to 25, the pressureLow < p ≤ 22.5 fallback and
        // the band just above 20.5 give SUB_K, and below it SUB_J or SUB_R.
        coeffSet = new double[][]{
                {0, 617.229772068439},
                {1, -7.70600270141675},
                {2, 0.697072596851896},
                {3, -0.0157391839848015},
                {4, 0.000137897492684194}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorG = sum;

        // Boundary H, read only for 22.5 < p ≤ 23, where it is the upper limit of SUB_M.
        coeffSet = new double[][]{
                {0, 535.339483742384},
                {1, 7.61978122720128},
                {2, -0.158365725441648},
                {3, 0.00192871054508108}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorH = sum;

        // Boundary I, another ln p series, read only for 22.5 < p ≤ 23 to split SUB_O from SUB_P.
        coeffSet = new double[][]{
                {0, 969.461372400213},
                {1, -332.500170441278},
                {2, 64.2859598466067},
                {-1, 773.845935768222},
                {-2, -1523.13732937084}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(logPressure, coeff[0]);
        }
        selectorI = sum;

        // Boundary J is the lower temperature limit of the near-critical block. In the pressureLow
        // < p ≤ 22.5 fallback it is also the upper limit of SUB_Q.
        coeffSet = new double[][]{
                {0, 565.603648239126},
                {1, 5.29062258221222},
                {2, -0.102020639611016},
                {3, 0.00122240301070145}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorJ = sum;

        // Boundary K is the upper temperature limit of the near-critical block. The pressureLow <
        // p ≤ 22.5 fallback tests it again before selectorG.
        coeffSet = new double[][]{
                {0, 584.561202520006},
                {1, -1.02961025163669},
                {2, 0.243293362700452},
                {3, -0.00294905044740799}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorK = sum;

        // Boundary L is read only inside the near-critical block, where temperatures at or below
        // it give SUB_U. The SUB_L table itself is chosen elsewhere, through selectorD and
        // selectorE.
        coeffSet = new double[][]{
                {0, 528.199646263062},
                {1, 8.90579602135307},
                {2, -0.222814134903755},
                {3, 0.00286791682263697}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(pressure, coeff[0]);
        }
        selectorL = sum;

        // Boundary N, a series in ln p. Inside the near-critical block, temperatures above it give
        // SUB_X for p > 22.064, and for p ≤ 22.064 above saturation it separates SUB_Z from SUB_X.
        coeffSet = new double[][]{
                {0, 7.2805260914538},
                {1, 97.3505869861952},
                {2, 14.7370491183191},
                {-1, 329.196213998375},
                {-2, 873.371668682417}
        };

        sum = 0.0;
        for (double[] coeff : coeffSet) {
            sum += coeff[1] * StrictMath.pow(logPressure, coeff[0]);
        }
        selectorN = sum;

        // Each branch of the tree below assigns selectedSet, except the single path that returns
        // NaN before any table is read.
        SubRegion selectedSet;

        // The near-critical block is tested first, with inclusive limits on both temperature and
        // pressure, so a point inside it never reaches the pressure bands below even where those
        // bands overlap.
        if (selectorJ <= temperature && temperature <= selectorK && pressureLow <= pressure && pressure <= 22.5) {
            // near-critical subregions
            if (pressure <= 22.064) {
                // At or below 22.064, saturationTemp splits the block: at or below it comes SUB_U
                // or SUB_Y, and above it SUB_X or SUB_Z.
                if (temperature <= saturationTemp) {
                    if (21.93161551 < pressure && !(temperature <= selectorL)) {
                        selectedSet = SubRegion.SUB_Y;
                    } else {
                        selectedSet = SubRegion.SUB_U;
                    }
                } else if (!(21.90096265 < pressure) || !(temperature <= selectorN)) {
                    // Taken when p ≤ 21.90096265 or the temperature is above selectorN; SUB_Z
                    // needs both a higher pressure and a temperature at or below selectorN.
                    selectedSet = SubRegion.SUB_X;
                } else {
                    selectedSet = SubRegion.SUB_Z;
                }
            } else if (!(pressure <= 22.11)) {
                // Here 22.11 < p ≤ 22.5, and the temperature is checked from the top down against
                // selectorN, tempRef and selectorL to pick X, W, V or U.
                if (temperature > selectorN) {
                    selectedSet = SubRegion.SUB_X;
                } else if (temperature > tempRef) {
                    selectedSet = SubRegion.SUB_W;
                } else if (temperature > selectorL) {
                    selectedSet = SubRegion.SUB_V;
                } else {
                    selectedSet = SubRegion.SUB_U;
                }
            } else if (temperature > selectorN) {
                // This band covers 22.064 < p ≤ 22.11: above selectorN gives SUB_X, above tempRef
                // SUB_Z, and otherwise selectorL separates SUB_Y from SUB_U.
                selectedSet = SubRegion.SUB_X;
            } else if (!(temperature > tempRef)) {
                if (temperature > selectorL) {
                    selectedSet = SubRegion.SUB_Y;
                } else {
                    selectedSet = SubRegion.SUB_U;
                }
            } else {
                selectedSet = SubRegion.SUB_Z;
            }
        } else if (40.0 < pressure) {
            // Above 40 only boundary C matters; at p = 50 it is about 709.5, so a temperature of
            // 700 gives SUB_A and 720 gives SUB_B.
            if (temperature <= selectorC) {
                selectedSet = SubRegion.SUB_A;
            } else {
                selectedSet = SubRegion.SUB_B;
            }
        } else if (!(25.0 < pressure)) {
            // Within p ≤ 25, this branch takes p ≤ 23.5, while 23.5 < p ≤ 25 goes on to the
            // selectorD test further down, which picks C, G, H, I, J or K.
            if (!(23.5 < pressure)) {
                // 23 < p ≤ 23.5: C up to selectorD, L up to selectorE, then H, I, J or K split by
                // tempRef, selectorF and selectorG.
                if (23.0 < pressure) {
                    if (temperature <= selectorD) {
                        selectedSet = SubRegion.SUB_C;
                    } else if (!(temperature <= selectorE)) {
                        if (temperature <= tempRef) {
                            selectedSet = SubRegion.SUB_H;
                        } else if (temperature <= selectorF) {
                            selectedSet = SubRegion.SUB_I;
                        } else if (temperature <= selectorG) {
                            selectedSet = SubRegion.SUB_J;
                        } else {
                            selectedSet = SubRegion.SUB_K;
                        }
                    } else {
                        selectedSet = SubRegion.SUB_L;
                    }
                } else if (!(22.5 < pressure)) {
                    // At or below pressureLow the lowest bands follow; above it, up to 22.5, only
                    // points outside the near-critical block arrive here.
                    if (!(pressureLow < pressure)) {
                        if (!(20.5 < pressure)) {
                            // 19.00881189 < p ≤ 20.5: SUB_C at or below selectorD, then
                            // saturationTemp separates SUB_S from SUB_T.
                            if (19.00881189 < pressure) {
                                if (!(temperature <= selectorD)) {
                                    if (!(temperature <= saturationTemp)) {
                                        selectedSet = SubRegion.SUB_T;
                                    } else {
                                        selectedSet = SubRegion.SUB_S;
                                    }
                                } else {
                                    selectedSet = SubRegion.SUB_C;
                                }
                            } else {
                                // A pressure equal to minPressure also returns NaN. So does a NaN
                                // pressure, which fails every comparison above and ends up at this
                                // test.
                                if (!(minPressure < pressure)) {
                                    return Double.NaN;
                                }
                                // For p up to 19.00881189 there is no selectorD test, and
                                // saturationTemp alone separates SUB_C from SUB_T.
                                if (!(temperature <= saturationTemp)) {
                                    selectedSet = SubRegion.SUB_T;
                                } else {
                                    selectedSet = SubRegion.SUB_C;
                                }
                            }
                        } else if (!(temperature <= selectorD)) {
                            // 20.5 < p ≤ pressureLow and above selectorD: saturationTemp and then
                            // selectorG choose S, R or K.
                            if (temperature <= saturationTemp) {
                                selectedSet = SubRegion.SUB_S;
                            } else if (temperature <= selectorG) {
                                selectedSet = SubRegion.SUB_R;
                            } else {
                                selectedSet = SubRegion.SUB_K;
                            }
                        } else {
                            selectedSet = SubRegion.SUB_C;
                        }
                    } else if (temperature <= selectorD) {
                        // pressureLow < p ≤ 22.5 outside the near-critical block: SUB_C at or
                        // below selectorD, then SUB_Q up to selectorJ, then SUB_K or SUB_R.
                        selectedSet = SubRegion.SUB_C;
                    } else if (temperature <= selectorJ) {
                        selectedSet = SubRegion.SUB_Q;
                    } else if (!(selectorK < temperature) || !(temperature <= selectorG)) {
                        selectedSet = SubRegion.SUB_K;
                    } else {
                        selectedSet = SubRegion.SUB_R;
                    }
                } else if (temperature <= selectorD) {
                    // This branch covers 22.5 < p ≤ 23.
                    selectedSet = SubRegion.SUB_C;
                } else if (!(temperature <= selectorE)) {
                    // Above selectorE the order is M, N, O, P, J, K, split by selectorH, tempRef,
                    // selectorI, selectorF and selectorG. SUB_N is the only table evaluated in the
                    // exponential form.
                    if (temperature <= selectorH) {
                        selectedSet = SubRegion.SUB_M;
                    } else if (temperature <= tempRef) {
                        selectedSet = SubRegion.SUB_N;
                    } else if (temperature <= selectorI) {
                        selectedSet = SubRegion.SUB_O;
                    } else if (temperature <= selectorF) {
                        selectedSet = SubRegion.SUB_P;
                    } else if (temperature <= selectorG) {
                        selectedSet = SubRegion.SUB_J;
                    } else {
                        selectedSet = SubRegion.SUB_K;
                    }
                } else {
                    selectedSet = SubRegion.SUB_L;
                }
            } else if (temperature <= selectorD) {
                // This branch covers 23.5 < p ≤ 25.
                selectedSet = SubRegion.SUB_C;
            } else if (temperature <= selectorE) {
                // SUB_G lies between selectorD and selectorE; above selectorE, tempRef splits
                // SUB_H from the I, J, K chain.
                selectedSet = SubRegion.SUB_G;
            } else if (!(temperature <= tempRef)) {
                if (temperature <= selectorF) {
                    selectedSet = SubRegion.SUB_I;
                } else if (temperature <= selectorG) {
                    selectedSet = SubRegion.SUB_J;
                } else {
                    selectedSet = SubRegion.SUB_K;
                }
            } else {
                selectedSet = SubRegion.SUB_H;
            }
        } else if (!(temperature <= selectorD)) {
            // 25 < p ≤ 40 above selectorD: D up to selectorC, E up to tempRef, F above that.
            if (temperature <= selectorC) {
                selectedSet = SubRegion.SUB_D;
            } else if (temperature <= tempRef) {
                selectedSet = SubRegion.SUB_E;
            } else {
                selectedSet = SubRegion.SUB_F;
            }
        } else {
            selectedSet = SubRegion.SUB_C;
        }

        // Each table brings its own reference values, so SUB_C divides by 40 and 690 while SUB_A
        // divides by 100 and 760.
        double piLocal = pressure / selectedSet.pressureRef;
        double theta = temperature / selectedSet.temperatureRef;
        double result;

        // SUB_N has a case of its own; every other constant goes through default.
        switch (selectedSet) {
            case SUB_N: {
                // subregion n uses an exponential form without exponents
                double[] coord = {piLocal - selectedSet.offsetX, theta - selectedSet.offsetY};
                sum = 0.0;
                for (double[] term : selectedSet.coefficients) {
                    sum += term[2] * StrictMath.pow(coord[0], term[0]) * StrictMath.pow(coord[1], term[1]);
                }
                // The exponential form with scale 0.0031 means a sum of 0 would return exactly
                // 0.0031, and the result is always positive.
                result = StrictMath.exp(sum);
                break;
            }
            default: {
                // Each shifted coordinate is first raised to exponentX or exponentY. SUB_F, SUB_I,
                // SUB_J, SUB_O and SUB_P use 0.5 on the first and SUB_M uses 0.25 on the second,
                // so a negative base there gives NaN from StrictMath.pow.
                double[] coord = {StrictMath.pow(piLocal - selectedSet.offsetX, selectedSet.exponentX),
                        StrictMath.pow(theta - selectedSet.offsetY, selectedSet.exponentY)};
                sum = 0.0;
                for (double[] term : selectedSet.coefficients) {
                    sum += term[2] * StrictMath.pow(coord[0], term[0]) * StrictMath.pow(coord[1], term[1]);
                }
                // SUB_D, F, G, H, I, J, L, Q, S, W, Y and Z have exponentResult 4 and raise the
                // sum to the fourth power; every other non-N table uses 1 and keeps the sum as is.
                result = StrictMath.pow(sum, selectedSet.exponentResult);
                break;
            }
        }

        // The table's scale is applied last; SUB_C with a sum of 1 would return 0.0022.
        return result * selectedSet.scale;
    }

    /**
     * Same pattern: specificVolumePT first, then speedOfSoundRhoT at ρ = 1/v with the same
     * temperature.
     */
    @Override
    double speedOfSoundPT(double pressure, double temperature) {
        double volume = specificVolumePT(pressure, temperature);
        return speedOfSoundRhoT(1.0 / volume, temperature);
    }

    /**
     * Same chaining as specificVolumeHS, ending in temperaturePH instead of specificVolumePH.
     */
    @Override
    double temperatureHS(double enthalpy, double entropy) {
        return temperaturePH(pressureHS(enthalpy, entropy), enthalpy);
    }

    /**
     * Sub-a gives 760·ΣZ(pressure/100, enthalpy/2300) and sub-b 860·ΣA(pressure/100,
     * enthalpy/2800), split by classifyBoundary.
     */
    @Override
    double temperaturePH(double pressure, double enthalpy) {
        double regionCoeff;

        // Uses the same classifyBoundary split as specificVolumePH, so a given (p, h) pair falls
        // on the same side for volume and for temperature.
        switch (classifyBoundary(pressure, enthalpy)) {
            case SUB_A:
                // Enthalpy is reduced by 2300 in sub-a here, not the 2100 that specificVolumePH
                // uses.
                regionCoeff = 760.0 * sumTermsZ(pressure / 100.0, enthalpy / 2300.0);
                break;
            case SUB_B:
                regionCoeff = 860.0 * sumTermsA(pressure / 100.0, enthalpy / 2800.0);
                break;
            default:
                return Double.NaN;
        }

        return regionCoeff;
    }

    /**
     * Finds temperature from pressure and entropy, split by classifyEntropy in the same way as
     * specificVolumePS.
     */
    @Override
    double temperaturePS(double pressure, double entropy) {
        // Same layout as specificVolumePS. Sub-a uses termsB with (p/100 + 0.240, s/4.4 − 0.703) and
        // scale 760; sub-b uses termsC with (p/100 + 0.760, s/5.3 − 0.818) and scale 860.
        double[][] coefficientMatrix = null;
        double[] coordinates = null;

        switch (classifyEntropy(entropy)) {
            case SUB_A:
                // entropy/4.4 = 0.703 zeroes the second coordinate, leaving only the termsB rows
                // with J = 0: {−5,0}, {0,0}, {1,0}, {2,0} and {8,0}.
                coordinates = new double[] {pressure / 100.0 + 0.240, entropy / 4.4 - 0.703, 760.0};
                coefficientMatrix = termsB;
                break;
            case SUB_B:
                coordinates = new double[] {pressure / 100.0 + 0.760, entropy / 5.3 - 0.818, 860.0};
                coefficientMatrix = termsC;
                break;
        }

        double accum = 0.0;
        // termsB reaches J = 36 and termsC reaches I = −12. For positive pressure the first
        // coordinate is always above 0.240 or 0.760, so no pole is hit.
        for (double[] term : coefficientMatrix) {
            accum += term[2] * StrictMath.pow(coordinates[0], term[0]) * StrictMath.pow(coordinates[1], term[1]);
        }

        return coordinates[2] * accum;
    }

    /**
     * Returns NaN for any arguments.
     */
    @Override
    double unsupportedY(double pressure, double temperature) {
        return Double.NaN;
    }

    /**
     * Returns NaN for any arguments, like unsupportedY.
     */
    @Override
    double unsupportedZ(double pressure, double temperature) {
        return Double.NaN;
    }

    /**
     * Each constant holds, in order, scale, pressureRef, temperatureRef, offsetX, offsetY,
     * exponentX, exponentY, exponentResult and a table of {I, J, n} rows. specificVolumePT
     * returns scale · (Σ n·((p/pressureRef − offsetX)^exponentX)^I·((T/temperatureRef −
     * offsetY)^exponentY)^J)^exponentResult; for SUB_A that is 0.0024·Σ n·(p/100 − 0.085)^I·(T/760
     * − 0.817)^J. SUB_A and SUB_B also serve as the two outcomes of classifyBoundary and
     * classifyEntropy, where only the constant is used, not its data.
     */
    enum SubRegion {
        /**
         * specificVolumePT picks this table only for p > 40 with the temperature at or below
         * selectorC.
         */
        SUB_A(0.0024, 100.0, 760.0, 0.085, 0.817, 1.0, 1.0, 1.0,
                new double[][]{
                        { -12, 5, 0.00110879558823853 },
                        { -12, 10, 572.616740810616 },
                        { -12, 12, -76705.1948380852 },
                        { -10, 5, -0.0253321069529674 },
                        { -10, 10, 6280.08049345689 },
                        { -10, 12, 234105.654131876 },
                        { -8, 5, 0.216867826045856 },
                        { -8, 8, -156.237904341963 },
                        { -8, 10, -26989.3956176613 },
                        { -6, 1, -0.000180407100085505 },
                        { -5, 1, 0.00116732227668261 },
                        { -5, 5, 26.698704085604 },
                        { -5, 10, 28277.6617243286 },
                        { -4, 8, -2424.31520029523 },
                        { -3, 0, 0.000435217323022733 },
                        { -3, 1, -0.0122494831387411 },
                        { -3, 3, 1.79357604019989 },
                        { -3, 6, 44.2729521058314 },
                        { -2, 0, -0.00593223489018342 },
                        { -2, 2, 0.453186261685774 },
                        { -2, 3, 1.3582570312914 },
                        { -1, 0, 0.0408748415856745 },
                        { -1, 1, 0.474686397863312 },
                        { -1, 2, 1.18646814997915 },
                        { 0, 0, 0.546987265727549 },
                        { 0, 1, 0.195266770452643 },
                        { 1, 0, -0.0502268790869663 },
                        { 1, 2, -0.369645308193377 },
                        { 2, 0, 0.0063382803752842 },
                        { 2, 2, 0.0797441793901017 }
                }),
        /**
         * Picked for p > 40 with the temperature above selectorC; its temperature reference is 860
         * and its offsets are 0.28 and 0.779.
         */
        SUB_B(0.0041, 100.0, 860.0, 0.28, 0.779, 1.0, 1.0, 1.0,
                new double[][]{
                        { -12, 10, -0.0827670470003621 },
                        { -12, 12, 41.6887126010565 },
                        { -10, 8, 0.0483651982197059 },
                        { -10, 14, -29103.2084950276 },
                        { -8, 8, -111.422582236948 },
                        { -6, 5, -0.0202300083904014 },
                        { -6, 6, 294.002509338515 },
                        { -6, 8, 140.244997609658 },
                        { -5, 5, -344.384158811459 },
                        { -5, 8, 361.182452612149 },
                        { -5, 10, -1406.99677420738 },
                        { -4, 2, -0.00202023902676481 },
                        { -4, 4, 171.346792457471 },
                        { -4, 5, -4.25597804058632 },
                        { -3, 0, 6.91346085000334e-06 },
                        { -3, 1, 0.00151140509678925 },
                        { -3, 2, -0.0416375290166236 },
                        { -3, 3, -41.3754957011042 },
                        { -3, 5, -50.6673295721637 },
                        { -2, 0, -0.000572212965569023 },
                        { -2, 2, 6.08817368401785 },
                        { -2, 5, 23.9600660256161 },
                        { -1, 0, 0.0122261479925384 },
                        { -1, 2, 2.16356057692938 },
                        { 0, 0, 0.3981989034 },
                        { 0, 1, -0.1168928278 },
                        { 1, 0, -0.1028459194 },
                        { 1, 2, -0.4926766376 },
                        { 2, 0, 0.065554045640679 },
                        { 3, 2, -0.2404625351 },
                        { 4, 0, -0.0269798180310075 },
                        { 4, 1, 0.128369435967012 }
                }),
        /**
         * Reached at or below selectorD in each band that tests it, and for p ≤ 19.00881189 at or
         * below saturationTemp. It shares the 40 and 690 reference values with SUB_D.
         */
        SUB_C(0.0022, 40.0, 690.0, 0.259, 0.903, 1.0, 1.0, 1.0,
                new double[][]{
                        { -12, 6, 3.1196778876303 },
                        { -12, 8, 27671.3458847564 },
                        { -12, 10, 3.22583103403269E07 },
                        { -10, 6, -342.416065095363 },
                        { -10, 8, -899732.529907377 },
                        { -10, 10, -7.93892049821251E07 },
                        { -8, 5, 95.3193003217388 },
                        { -8, 6, 2297.84742345072 },
                        { -8, 7, 175336.675322499 },
                        { -6, 8, 7.91214365222792E06 },
                        { -5, 1, 3.19933345844209e-05 },
                        { -5, 4, -65.9508863555767 },
                        { -5, 7, -833426.563212851 },
                        { -4, 2, 0.0645734680583292 },
                        { -4, 8, -3.82031020570813E06 },
                        { -3, 0, 4.06398848470079e-05 },
                        { -3, 3, 31.0327498492008 },
                        { -2, 0, -0.000892996718483724 },
                        { -2, 4, 234.604891591616 },
                        { -2, 5, 3775.15668966951 },
                        { -1, 0, 0.0158646812591361 },
                        { -1, 1, 0.7079063362 },
                        { -1, 2, 12.601622514657 },
                        { 0, 0, 0.7361436558 },
                        { 0, 1, 0.676544269 },
                        { 0, 2, -17.8100588189137 },
                        { 1, 0, -0.1565319755 },
                        { 1, 2, 11.7707430048158 },
                        { 2, 0, 0.0840143653860447 },
                        { 2, 1, -0.1864424675 },
                        { 2, 3, -44.0170203949645 },
                        { 2, 7, 1.23290423502494E06 },
                        { 3, 0, -0.0240650039730845 },
                        { 3, 7, -1.07077716660869E06 },
                        { 8, 1, 0.0438319858566475 }
                }),
        /**
         * Chosen for 25 < p ≤ 40 above selectorD and at most selectorC, and raised to the fourth
         * power.
         */
        SUB_D(0.0029, 40.0, 690.0, 0.559, 0.939, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 4, -4.52484847171645e-10 },
                        { -12, 6, 3.15210389538801e-05 },
                        { -12, 7, -0.00214991352047545 },
                        { -12, 10, 508.058874808345 },
                        { -12, 12, -1.27123036845932E07 },
                        { -12, 16, 1.15371133120497E12 },
                        { -10, 0, -1.97805728776273e-16 },
                        { -10, 2, 2.41554806033972e-11 },
                        { -10, 4, -1.56481703640525e-06 },
                        { -10, 6, 0.00277211346836625 },
                        { -10, 8, -20.3578994462286 },
                        { -10, 10, 1.44369489909053E06 },
                        { -10, 14, -4.11254217946539E10 },
                        { -8, 3, 6.23449786243773e-06 },
                        { -8, 7, -22.1774281146038 },
                        { -8, 8, -68931.5087933158 },
                        { -8, 10, -1.95419525060713E07 },
                        { -6, 6, 3163.73510564015 },
                        { -6, 8, 2.24040754426988E06 },
                        { -5, 1, -4.36701347922356e-06 },
                        { -5, 2, -0.000404213852833996 },
                        { -5, 5, -348.153203414663 },
                        { -5, 7, -385294.213555289 },
                        { -4, 0, 1.35203700099403e-07 },
                        { -4, 1, 0.000134648383271089 },
                        { -4, 7, 125031.835351736 },
                        { -3, 2, 0.0968123678455841 },
                        { -3, 4, 225.660517512438 },
                        { -2, 0, -0.000190102435341872 },
                        { -2, 1, -0.0299628410819229 },
                        { -1, 0, 0.00500833915372121 },
                        { -1, 1, 0.387842482998411 },
                        { -1, 5, -1385.35367777182 },
                        { 0, 0, 0.870745245971773 },
                        { 0, 2, 1.71946252068742 },
                        { 1, 0, -0.0326650121426383 },
                        { 1, 6, 4980.44171727877 },
                        { 3, 0, 0.00551478022765087 }
                }),
        /**
         * Chosen for 25 < p ≤ 40 above selectorC and at most tempRef.
         */
        SUB_E(0.0032, 40.0, 710.0, 0.587, 0.918, 1.0, 1.0, 1.0,
                new double[][]{
                        { -12, 14, 7.15815808404721E08 },
                        { -12, 16, -1.14328360753449E11 },
                        { -10, 3, 3.7653100201572e-12 },
                        { -10, 6, -9.03983668691157e-05 },
                        { -10, 10, 665695.908836252 },
                        { -10, 14, 5.35364174960127E09 },
                        { -10, 16, 7.94977402335603E10 },
                        { -8, 7, 92.2230563421437 },
                        { -8, 8, -142586.073991215 },
                        { -8, 10, -1.11796381424162E06 },
                        { -6, 6, 8961.2162964076 },
                        { -5, 6, -6699.89239070491 },
                        { -4, 2, 0.00451242538486834 },
                        { -4, 4, -33.9731325977713 },
                        { -3, 2, -1.20523111552278 },
                        { -3, 6, 47599.2667717124 },
                        { -3, 7, -266627.750390341 },
                        { -2, 0, -0.000153314954386524 },
                        { -2, 1, 0.305638404828265 },
                        { -2, 3, 123.654999499486 },
                        { -2, 4, -1043.90794213011 },
                        { -1, 0, -0.0157496516174308 },
                        { 0, 0, 0.685331118940253 },
                        { 0, 1, 1.78373462873903 },
                        { 1, 0, -0.54467412487891 },
                        { 1, 4, 2045.29931318843 },
                        { 1, 6, -22834.2359328752 },
                        { 2, 0, 0.413197481515899 },
                        { 2, 2, -34.1931835910405 }
                }),
        /**
         * Chosen for 25 < p ≤ 40 above tempRef; its square-root first coordinate needs p/40 ≥
         * 0.587, that is p ≥ 23.48, which always holds in that band.
         */
        SUB_F(0.0064, 40.0, 730.0, 0.587, 0.891, 0.5, 1.0, 4.0,
                new double[][]{
                        { 0, -3, -2.51756547792325e-08 },
                        { 0, -2, 6.01307193668763e-06 },
                        { 0, -1, -0.00100615977450049 },
                        { 0, 0, 0.999969140252192 },
                        { 0, 1, 2.14107759236486 },
                        { 0, 2, -16.5175571959086 },
                        { 1, -1, -0.00141987303638727 },
                        { 1, 1, 2.69251915156554 },
                        { 1, 2, 34.9741815858722 },
                        { 1, 3, -30.0208695771783 },
                        { 2, 0, -1.31546288252539 },
                        { 2, 1, -8.39091277286169 },
                        { 3, -5, 1.81545608337015e-10 },
                        { 3, -2, -0.000591099206478909 },
                        { 3, 0, 1.52115067087106 },
                        { 4, -3, 2.52956470663225e-05 },
                        { 5, -8, 1.00726265203786e-15 },
                        { 5, 1, -1.4977453386065 },
                        { 6, -6, -7.93940970562969e-10 },
                        { 7, -4, -0.000150290891264717 },
                        { 7, 1, 1.51205531275133 },
                        { 10, -6, 4.70942606221652e-06 },
                        { 12, -10, 1.95049710391712e-13 },
                        { 12, -8, -9.11627886266077e-09 },
                        { 12, -4, 0.000604374640201265 },
                        { 14, -12, -2.25132933900136e-16 },
                        { 14, -10, 6.10916973582981e-12 },
                        { 14, -8, -3.03063908043404e-07 },
                        { 14, -6, -1.37796070798409e-05 },
                        { 14, -4, -0.000919296736666106 },
                        { 16, -10, 6.39288223132545e-10 },
                        { 16, -8, 7.53259479898699e-07 },
                        { 18, -12, -4.00321478682929e-13 },
                        { 18, -10, 7.56140294351614e-09 },
                        { 20, -12, -9.12082054034891e-12 },
                        { 20, -10, -2.37612381140539e-08 },
                        { 20, -6, 2.69586010591874e-05 },
                        { 22, -12, -7.32828135157839e-11 },
                        { 24, -12, 2.4199557830666e-10 },
                        { 24, -4, -0.000405735532730322 },
                        { 28, -12, 1.89424143498011e-10 },
                        { 32, -12, -4.86632965074563e-10 }
                }),
        /**
         * Chosen for 23.5 < p ≤ 25 between selectorD and selectorE; J reaches 24 with n up to
         * about 8e31.
         */
        SUB_G(0.0027, 25.0, 660.0, 0.872, 0.971, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 7, 4.12209020652996e-05 },
                        { -12, 12, -1.14987238280587E06 },
                        { -12, 14, 9.4818088503208E09 },
                        { -12, 18, -1.95788865718971E17 },
                        { -12, 22, 4.962507048713E24 },
                        { -12, 24, -1.05549884548496E28 },
                        { -10, 14, -7.58642165988278E11 },
                        { -10, 20, -9.22172769596101E22 },
                        { -10, 24, 7.25379072059348E29 },
                        { -8, 7, -61.7718249205859 },
                        { -8, 8, 10755.5033344858 },
                        { -8, 10, -3.79545802336487E07 },
                        { -8, 12, 2.28646846221831E11 },
                        { -6, 8, -4.99741093010619E06 },
                        { -6, 22, -2.80214310054101E30 },
                        { -5, 7, 1.04915406769586E06 },
                        { -5, 20, 6.13754229168619E27 },
                        { -4, 22, 8.02056715528378E31 },
                        { -3, 7, -2.98617819828065E07 },
                        { -2, 3, -91.0782540134681 },
                        { -2, 5, 135033.227281565 },
                        { -2, 14, -7.12949383408211E18 },
                        { -2, 24, -1.04578785289542E36 },
                        { -1, 2, 30.4331584444093 },
                        { -1, 8, 5.93250797959445E09 },
                        { -1, 18, -3.64174062110798E27 },
                        { 0, 0, 0.921791403532461 },
                        { 0, 1, -0.337693609657471 },
                        { 0, 2, -72.4644143758508 },
                        { 1, 0, -0.110480239272601 },
                        { 1, 1, 5.36516031875059 },
                        { 1, 3, -2914.41872156205 },
                        { 3, 24, 6.16338176535305E39 },
                        { 5, 22, -1.2088917586118E38 },
                        { 6, 12, 8.18396024524612E22 },
                        { 8, 3, 9.40781944835829E08 },
                        { 10, 0, -36727.9669545448 },
                        { 10, 6, -8.37513931798655E15 }
                }),
        /**
         * Chosen for 23 < p ≤ 25 above selectorE and at most tempRef.
         */
        SUB_H(0.0032, 25.0, 660.0, 0.898, 0.983, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 8, 0.0561379678887577 },
                        { -12, 12, 7.74135421587083E09 },
                        { -10, 4, 1.11482975877938e-09 },
                        { -10, 6, -0.00143987128208183 },
                        { -10, 8, 1936.9655876492 },
                        { -10, 10, -6.05971823585005E08 },
                        { -10, 14, 1.71951568124337E13 },
                        { -10, 16, -1.85461154985145E16 },
                        { -8, 0, 3.8785116807801e-17 },
                        { -8, 1, -3.95464327846105e-14 },
                        { -8, 6, -170.875935679023 },
                        { -8, 7, -2120.1062070122 },
                        { -8, 8, 1.77683337348191E07 },
                        { -6, 4, 11.0177443629575 },
                        { -6, 6, -234396.091693313 },
                        { -6, 8, -6.56174421999594E06 },
                        { -5, 2, 1.56362212977396e-05 },
                        { -5, 3, -2.129462570214 },
                        { -5, 4, 13.5249306374858 },
                        { -4, 2, 0.177189164145813 },
                        { -4, 4, 1394.99167345464 },
                        { -3, 1, -0.00703670932036388 },
                        { -3, 2, -0.152011044389648 },
                        { -2, 0, 9.81916922991113e-05 },
                        { -1, 0, 0.00147199658618076 },
                        { -1, 2, 20.2618487025578 },
                        { 0, 0, 0.89934551894424 },
                        { 1, 0, -0.211346402240858 },
                        { 1, 2, 24.9971752957491 }
                }),
        /**
         * Chosen for 23 < p ≤ 25 between tempRef and selectorF; the square root needs p/25 ≥ 0.91,
         * that is p ≥ 22.75, which holds in that band.
         */
        SUB_I(0.0041, 25.0, 660.0, 0.91, 0.984, 0.5, 1.0, 4.0,
                new double[][]{
                        { 0, 0, 1.06905684359136 },
                        { 0, 1, -1.48620857922333 },
                        { 0, 10, 2.59862256980408E14 },
                        { 1, -4, -4.46352055678749e-12 },
                        { 1, -2, -5.66620757170032e-07 },
                        { 1, -1, -0.00235302885736849 },
                        { 1, 0, -0.269226321968839 },
                        { 2, 0, 9.22024992944392 },
                        { 3, -5, 3.57633505503772e-12 },
                        { 3, 0, -17.3942565562222 },
                        { 4, -3, 7.00681785556229e-06 },
                        { 4, -2, -0.000267050351075768 },
                        { 4, -1, -2.31779669675624 },
                        { 5, -6, -7.53533046979752e-13 },
                        { 5, -1, 4.81337131452891 },
                        { 5, 12, -2.23286270422356E21 },
                        { 7, -4, -1.18746004987383e-05 },
                        { 7, -3, 0.00646412934136496 },
                        { 8, -6, -4.10588536330937e-10 },
                        { 8, 10, 4.22739537057241E19 },
                        { 10, -8, 3.13698180473812e-13 },
                        { 12, -12, 1.6439533434504e-24 },
                        { 12, -6, -3.39823323754373e-06 },
                        { 12, -4, -0.0135268639905021 },
                        { 14, -10, -7.23252514211625e-15 },
                        { 14, -8, 1.84386437538366e-09 },
                        { 14, -4, -0.0463959533752385 },
                        { 14, 5, -9.9226310037675E13 },
                        { 18, -12, 6.88169154439335e-17 },
                        { 18, -10, -2.22620998452197e-11 },
                        { 18, -8, -5.40843018624083e-08 },
                        { 18, -6, 0.00345570606200257 },
                        { 18, 2, 4.22275800304086E10 },
                        { 20, -12, -1.26974478770487e-15 },
                        { 20, -10, 9.27237985153679e-10 },
                        { 22, -12, 6.12670812016489e-14 },
                        { 24, -12, -7.22693924063497e-12 },
                        { 24, -8, -0.000383669502636822 },
                        { 32, -10, 0.000374684572410204 },
                        { 32, -5, -93197.6897511086 },
                        { 36, -10, -0.0247690616026922 },
                        { 36, -8, 65.8110546759474 }
                }),
        /**
         * Chosen between selectorF and selectorG for 22.5 < p ≤ 25; the square root needs p ≥
         * 25·0.875 = 21.875.
         */
        SUB_J(0.0054, 25.0, 670.0, 0.875, 0.964, 0.5, 1.0, 4.0,
                new double[][]{
                        { 0, -1, -0.00011137131739554 },
                        { 0, 0, 1.00342892423685 },
                        { 0, 1, 5.30615581928979 },
                        { 1, -2, 1.79058760078792e-06 },
                        { 1, -1, -0.000728541958464774 },
                        { 1, 1, -18.7576133371704 },
                        { 2, -1, 0.00199060874071849 },
                        { 2, 1, 24.357475537729 },
                        { 3, -2, -0.000177040785499444 },
                        { 4, -2, -0.0025968038522713 },
                        { 4, 2, -198.704578406823 },
                        { 5, -3, 7.38627790224287e-05 },
                        { 5, -2, -0.00236264692844138 },
                        { 5, 0, -1.61023121314333 },
                        { 6, 3, 6223.22971786473 },
                        { 10, -6, -9.60754116701669e-09 },
                        { 12, -8, -5.10572269720488e-11 },
                        { 12, -3, 0.00767373781404211 },
                        { 14, -10, 6.63855469485254e-15 },
                        { 14, -8, -7.17590735526745e-10 },
                        { 14, -5, 1.46564542926508e-05 },
                        { 16, -10, 3.09029474277013e-12 },
                        { 18, -12, -4.64216300971708e-16 },
                        { 20, -12, -3.90499637961161e-14 },
                        { 20, -10, -2.36716126781431e-10 },
                        { 24, -12, 4.54652854268717e-12 },
                        { 24, -6, -0.00422271787482497 },
                        { 28, -12, 2.83911742354706e-11 },
                        { 28, -5, 2.70929002720228 }
                }),
        /**
         * Chosen above selectorG from the band above 20.5 up to 25. J goes down to −12, so T/680 −
         * 0.935 must not be 0, that is T ≠ 635.8.
         */
        SUB_K(0.0077, 25.0, 680.0, 0.802, 0.935, 1.0, 1.0, 1.0,
                new double[][]{
                        { -2, 10, -4.01215699576099E08 },
                        { -2, 12, 4.84501478318406E10 },
                        { -1, -5, 3.94721471363678e-15 },
                        { -1, 6, 37262.9967374147 },
                        { 0, -12, -3.69794374168666e-30 },
                        { 0, -6, -3.80436407012452e-15 },
                        { 0, -2, 4.75361629970233e-07 },
                        { 0, -1, -0.000879148916140706 },
                        { 0, 0, 0.844317863844331 },
                        { 0, 1, 12.24331626566 },
                        { 0, 2, -104.529634830279 },
                        { 0, 3, 589.702771277429 },
                        { 0, 14, -2.91026851164444E13 },
                        { 1, -3, 1.7034307284185e-06 },
                        { 1, -2, -0.000277617606975748 },
                        { 1, 0, -3.44709605486686 },
                        { 1, 1, 22.1333862447095 },
                        { 1, 2, -194.646110037079 },
                        { 2, -8, 8.08354639772825e-16 },
                        { 2, -6, -1.8084520914547e-11 },
                        { 2, -3, -6.96664158132412e-06 },
                        { 2, -2, -0.00181057560300994 },
                        { 2, 0, 2.55830298579027 },
                        { 2, 4, 3289.13873658481 },
                        { 5, -12, -1.73270241249904e-19 },
                        { 5, -6, -6.61876792558034e-07 },
                        { 5, -3, -0.0039568892342125 },
                        { 6, -12, 6.04203299819132e-18 },
                        { 6, -10, -4.00879935920517e-14 },
                        { 6, -8, 1.60751107464958e-09 },
                        { 6, -5, 3.83719409025556e-05 },
                        { 8, -12, -6.49565446702457e-15 },
                        { 10, -12, -1.49095328506e-12 },
                        { 12, -10, 5.41449377329581e-09 }
                }),
        /**
         * Chosen for 22.5 < p ≤ 23.5 between selectorD and selectorE; J reaches 36 and the result
         * is raised to the fourth power.
         */
        SUB_L(0.0026, 24.0, 650.0, 0.908, 0.989, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 14, 2.60702058647537E09 },
                        { -12, 16, -1.88277213604704E14 },
                        { -12, 18, 5.54923870289667E18 },
                        { -12, 20, -7.58966946387758E22 },
                        { -12, 22, 4.13865186848908E26 },
                        { -10, 14, -8.1503800073806E11 },
                        { -10, 24, -3.81458260489955E32 },
                        { -8, 6, -0.0123239564600519 },
                        { -8, 10, 2.26095631437174E07 },
                        { -8, 12, -4.9501780950672E11 },
                        { -8, 14, 5.29482996422863E15 },
                        { -8, 18, -4.44359478746295E22 },
                        { -8, 24, 5.21635864527315E34 },
                        { -8, 36, -4.87095672740742E54 },
                        { -6, 8, -714430.209937547 },
                        { -5, 4, 0.127868634615495 },
                        { -5, 5, -10.0752127917598 },
                        { -4, 7, 7.7745143796099E06 },
                        { -4, 16, -1.08105480796471E24 },
                        { -3, 1, -3.57578581169659e-06 },
                        { -3, 3, -2.12857169423484 },
                        { -3, 18, 2.70706111085238E29 },
                        { -3, 20, -6.95953622348829E32 },
                        { -2, 2, 0.11060902747228 },
                        { -2, 3, 72.1559163361354 },
                        { -2, 10, -3.06367307532219E14 },
                        { -1, 0, 2.6583961888553e-05 },
                        { -1, 1, 0.0253392392889754 },
                        { -1, 3, -214.443041836579 },
                        { 0, 0, 0.937846601489667 },
                        { 0, 1, 2.231840431017 },
                        { 0, 2, 33.8401222509191 },
                        { 0, 12, 4.94237237179718E20 },
                        { 1, 0, -0.198068404154428 },
                        { 1, 16, -1.4141534988114E30 },
                        { 2, 1, -99.3862421613651 },
                        { 4, 0, 125.070534142731 },
                        { 5, 0, -996.473529004439 },
                        { 5, 1, 47313.7909872765 },
                        { 6, 14, 1.16662121219322E32 },
                        { 10, 4, -3.15874976271533E15 },
                        { 10, 12, -4.45703369196945E32 },
                        { 14, 10, 6.42794932373694E32 }
                }),
        /**
         * Chosen for 22.5 < p ≤ 23 between selectorE and selectorH. Its fourth-root second
         * coordinate gives NaN below T = 650·0.997 = 648.05, and at p = 23 the first base is 0, so
         * only rows with I = 0 remain.
         */
        SUB_M(0.0028, 23.0, 650.0, 1.0, 0.997, 1.0, 0.25, 1.0,
                new double[][]{
                        { 0, 0, 0.811384363481847 },
                        { 3, 0, -5681.99310990094 },
                        { 8, 0, -1.78657198172556E10 },
                        { 20, 2, 7.95537657613427E31 },
                        { 1, 5, -81456.8209346872 },
                        { 3, 5, -6.59774567602874E07 },
                        { 4, 5, -1.52861148659302E10 },
                        { 5, 5, -5.60165667510446E11 },
                        { 1, 6, 458384.828593949 },
                        { 6, 6, -3.85754000383848E13 },
                        { 2, 7, 4.53735800004273E07 },
                        { 4, 8, 9.39454935735563E11 },
                        { 14, 8, 2.66572856432938E27 },
                        { 2, 10, -5.47578313899097E09 },
                        { 5, 10, 2.00725701112386E14 },
                        { 3, 12, 1.85007245563239E12 },
                        { 0, 14, 1.85135446828337E08 },
                        { 1, 14, -1.70451090076385E11 },
                        { 1, 18, 1.57890366037614E14 },
                        { 1, 20, -2.02530509748774E15 },
                        { 28, 20, 3.6819392618357E59 },
                        { 2, 22, 1.70215539458936E17 },
                        { 16, 22, 6.39234909918741E41 },
                        { 0, 24, -8.21698160721956E14 },
                        { 5, 24, -7.95260241872306E23 },
                        { 0, 28, 2.3341586947851E17 },
                        { 3, 28, -6.00079934586803E22 },
                        { 4, 28, 5.94584382273384E24 },
                        { 12, 28, 1.89461279349492E39 },
                        { 16, 28, -8.10093428842645E45 },
                        { 1, 32, 1.88813911076809E21 },
                        { 8, 32, 1.11052244098768E35 },
                        { 14, 32, 2.91133958602503E45 },
                        { 0, 36, -3.2942192395146E21 },
                        { 2, 36, -1.37570282536696E25 },
                        { 3, 36, 1.81508996303902E27 },
                        { 4, 36, -3.46865122768353E29 },
                        { 8, 36, -2.1196114877426E37 },
                        { 14, 36, -1.28617899887675E48 },
                        { 24, 36, 4.79817895699239E64 }
                }),
        /**
         * The three NaN fields are never read; specificVolumePT evaluates this constant in its
         * own case as scale·exp(Σ).
         */
        SUB_N(0.0031, 23.0, 650.0, 0.976, 0.997, Double.NaN, Double.NaN, Double.NaN,
                new double[][]{
                        { 0, -12, 2.80967799943151e-39 },
                        { 3, -12, 6.14869006573609e-31 },
                        { 4, -12, 5.82238667048942e-28 },
                        { 6, -12, 3.90628369238462e-23 },
                        { 7, -12, 8.21445758255119e-21 },
                        { 10, -12, 4.02137961842776e-15 },
                        { 12, -12, 6.51718171878301e-13 },
                        { 14, -12, -2.11773355803058e-08 },
                        { 18, -12, 0.00264953354380072 },
                        { 0, -10, -1.35031446451331e-32 },
                        { 3, -10, -6.07246643970893e-24 },
                        { 5, -10, -4.02352115234494e-19 },
                        { 6, -10, -7.44938506925544e-17 },
                        { 8, -10, 1.89917206526237e-13 },
                        { 12, -10, 3.64975183508473e-06 },
                        { 0, -8, 1.77274872361946e-26 },
                        { 3, -8, -3.34952758812999e-19 },
                        { 7, -8, -4.21537726098389e-09 },
                        { 12, -8, -0.0391048167929649 },
                        { 2, -6, 5.41276911564176e-14 },
                        { 3, -6, 7.05412100773699e-12 },
                        { 4, -6, 2.58585887897486e-09 },
                        { 2, -5, -4.93111362030162e-11 },
                        { 4, -5, -1.58649699894543e-06 },
                        { 7, -5, -0.5250374278861 },
                        { 4, -4, 0.00220019901729615 },
                        { 3, -3, -0.00643064132636925 },
                        { 5, -3, 62.9154149015048 },
                        { 6, -3, 135.147318617061 },
                        { 0, -2, 2.40560808321713e-07 },
                        { 0, -1, -0.000890763306701305 },
                        { 3, -1, -4402.09599407714 },
                        { 1, 0, -302.807107747776 },
                        { 0, 1, 1591.58748314599 },
                        { 1, 1, 232534.272709876 },
                        { 0, 2, -792681.2071326 },
                        { 1, 4, -8.69871364662769E10 },
                        { 0, 5, 3.54542769185671E11 },
                        { 1, 6, 4.00849240129329E14 }
                }),
        /**
         * Chosen for 22.5 < p ≤ 23 between tempRef and selectorI; the square root needs p ≥
         * 23·0.974 = 22.402.
         */
        SUB_O(0.0034, 23.0, 650.0, 0.974, 0.996, 0.5, 1.0, 1.0,
                new double[][]{
                        { 0, -12, 1.28746023979718e-35 },
                        { 0, -4, -7.35234770382342e-12 },
                        { 0, -1, 0.0028907869214915 },
                        { 2, -1, 0.244482731907223 },
                        { 3, -10, 1.41733492030985e-24 },
                        { 4, -12, -3.54533853059476e-29 },
                        { 4, -8, -5.94539202901431e-18 },
                        { 4, -5, -5.85188401782779e-09 },
                        { 4, -4, 2.01377325411803e-06 },
                        { 4, -1, 1.38647388209306 },
                        { 5, -4, -1.73959365084772e-05 },
                        { 5, -3, 0.00137680878349369 },
                        { 6, -8, 8.14897605805513e-15 },
                        { 7, -12, 4.25596631351839e-26 },
                        { 8, -10, -3.87449113787755e-18 },
                        { 8, -8, 1.3981474793024e-13 },
                        { 8, -4, -0.00171849638951521 },
                        { 10, -12, 6.41890529513296e-22 },
                        { 10, -8, 1.18960578072018e-11 },
                        { 14, -12, -1.55282762571611e-18 },
                        { 14, -8, 2.33907907347507e-08 },
                        { 20, -12, -1.74093247766213e-13 },
                        { 20, -10, 3.77682649089149e-09 },
                        { 24, -12, -5.16720236575302e-11 }
                }),
        /**
         * Chosen for 22.5 < p ≤ 23 between selectorI and selectorF; the square root needs p ≥
         * 23·0.972 = 22.356.
         */
        SUB_P(0.0041, 23.0, 650.0, 0.972, 0.997, 0.5, 1.0, 1.0,
                new double[][]{
                        { 0, -1, -9.82825342010366e-05 },
                        { 0, 0, 1.05145700850612 },
                        { 0, 1, 116.033094095084 },
                        { 0, 2, 3246.64750281543 },
                        { 1, 1, -1235.92348610137 },
                        { 2, -1, -0.0561403450013495 },
                        { 3, -3, 8.56677401640869e-08 },
                        { 3, 0, 236.313425393924 },
                        { 4, -2, 0.00972503292350109 },
                        { 6, -2, -1.03001994531927 },
                        { 7, -5, -1.49653706199162e-09 },
                        { 7, -4, -2.15743778861592e-05 },
                        { 8, -2, -8.34452198291445 },
                        { 10, -3, 0.586602660564988 },
                        { 12, -12, 3.43480022104968e-26 },
                        { 12, -6, 8.16256095947021e-06 },
                        { 12, -5, 0.00294985697916798 },
                        { 14, -10, 7.11730466276584e-17 },
                        { 14, -8, 4.00954763806941e-10 },
                        { 14, -3, 10.7766027032853 },
                        { 16, -8, -4.09449599138182e-07 },
                        { 18, -8, -7.29121307758902e-06 },
                        { 20, -10, 6.77107970938909e-09 },
                        { 22, -10, 6.02745973022975e-08 },
                        { 24, -12, -3.82323011855257e-11 },
                        { 24, -8, 0.00179946628317437 },
                        { 36, -12, -0.000345042834640005 }
                }),
        /**
         * Chosen for pressureLow < p ≤ 22.5 outside the near-critical block, between selectorD and
         * selectorJ.
         */
        SUB_Q(0.0022, 23.0, 650.0, 0.848, 0.983, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 10, -82043.384325995 },
                        { -12, 12, 4.73271518461586E10 },
                        { -10, 6, -0.0805950021005413 },
                        { -10, 7, 32.860002543598 },
                        { -10, 8, -3566.1702998249 },
                        { -10, 10, -1.72985781433335E09 },
                        { -8, 8, 3.51769232729192E07 },
                        { -6, 6, -775489.259985144 },
                        { -5, 2, 7.10346691966018e-05 },
                        { -5, 5, 99349.9883820274 },
                        { -4, 3, -0.64209417190457 },
                        { -4, 4, -6128.42816820083 },
                        { -3, 3, 232.808472983776 },
                        { -2, 0, -1.42808220416837e-05 },
                        { -2, 1, -0.00643596060678456 },
                        { -2, 2, -4.28577227475614 },
                        { -2, 4, 2256.89939161918 },
                        { -1, 0, 0.0010035565172151 },
                        { -1, 1, 0.333491455143516 },
                        { -1, 2, 1.09697576888873 },
                        { 0, 0, 0.961917379376452 },
                        { 1, 0, -0.0838165632204598 },
                        { 1, 1, 2.47795908411492 },
                        { 1, 3, -3191.14969006533 }
                }),
        /**
         * Lies above selectorK, or above saturationTemp in the band over 20.5, and at or below
         * selectorG.
         */
        SUB_R(0.0054, 23.0, 650.0, 0.874, 0.982, 1.0, 1.0, 1.0,
                new double[][]{
                        { -8, 6, 0.00144165955660863 },
                        { -8, 14, -7.01438599628258E12 },
                        { -3, -3, -8.30946716459219e-17 },
                        { -3, 3, 0.261975135368109 },
                        { -3, 4, 393.097214706245 },
                        { -3, 5, -10433.4030654021 },
                        { -3, 8, 4.90112654154211E08 },
                        { 0, -1, -0.000147104222772069 },
                        { 0, 0, 1.03602748043408 },
                        { 0, 1, 3.05308890065089 },
                        { 0, 5, -3.99745276971264E06 },
                        { 3, -6, 5.6923371959375e-12 },
                        { 3, -2, -0.0464923504407778 },
                        { 8, -12, -5.35400396512906e-18 },
                        { 8, -10, 3.99988795693162e-13 },
                        { 8, -8, -5.36479560201811e-07 },
                        { 8, -5, 0.0159536722411202 },
                        { 10, -12, 2.70303248860217e-15 },
                        { 10, -10, 2.44247453858506e-08 },
                        { 10, -8, -9.83430636716454e-06 },
                        { 10, -6, 0.0663513144224454 },
                        { 10, -5, -9.93456957845006 },
                        { 10, -4, 546.491323528491 },
                        { 10, -3, -14336.5406393758 },
                        { 10, -2, 150764.974125511 },
                        { 12, -12, -3.37209709340105e-10 },
                        { 14, -12, 3.77501980025469e-09 }
                }),
        /**
         * Chosen for 19.00881189 < p ≤ pressureLow between selectorD and saturationTemp; J reaches
         * 36 and n about 2e58.
         */
        SUB_S(0.0022, 21.0, 640.0, 0.886, 0.99, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 20, -5.32466612140254E22 },
                        { -12, 24, 1.00415480000824E31 },
                        { -10, 22, -1.91540001821367E29 },
                        { -8, 14, 1.05618377808847E16 },
                        { -6, 36, 2.02281884477061E58 },
                        { -5, 8, 8.84585472596134E07 },
                        { -5, 16, 1.66540181638363E22 },
                        { -4, 6, -313563.197669111 },
                        { -4, 32, -1.85662327545324E53 },
                        { -3, 3, -0.0624942093918942 },
                        { -3, 8, -5.0416072413259E09 },
                        { -2, 4, 18751.4491833092 },
                        { -1, 1, 0.00121399979993217 },
                        { -1, 2, 1.88317043049455 },
                        { -1, 3, -1670.7350396206 },
                        { 0, 0, 0.965961650599775 },
                        { 0, 1, 2.94885696802488 },
                        { 0, 4, -65391.5627346115 },
                        { 0, 28, 6.04012200163444E49 },
                        { 1, 0, -0.198339358557937 },
                        { 1, 32, -1.75984090163501E57 },
                        { 3, 0, 3.56314881403987 },
                        { 3, 1, -575.991255144384 },
                        { 3, 2, 45621.3415338071 },
                        { 4, 3, -1.09174044987829E07 },
                        { 4, 18, 4.37796099975134E33 },
                        { 4, 24, -6.16552611135792E45 },
                        { 5, 4, 1.93568768917797E09 },
                        { 14, 24, 9.50898170425042E53 }
                }),
        /**
         * Chosen above saturationTemp for pressures above minPressure up to 20.5; T/650 − 1.02 is
         * 0 at T = 663, where only the J = 0 rows remain.
         */
        SUB_T(0.0088, 20.0, 650.0, 0.803, 1.02, 1.0, 1.0, 1.0,
                new double[][]{
                        { 0, 0, 1.55287249586268 },
                        { 0, 1, 6.64235115009031 },
                        { 0, 4, -2893.6623672721 },
                        { 0, 12, -3.85923202309848E12 },
                        { 1, 0, -2.91002915783761 },
                        { 1, 10, -8.29088246858083E11 },
                        { 2, 0, 1.76814899675218 },
                        { 2, 6, -5.34686695713469E08 },
                        { 2, 14, 1.60464608687834E17 },
                        { 3, 3, 196435.366560186 },
                        { 3, 8, 1.56637427541729E12 },
                        { 4, 0, -1.78154560260006 },
                        { 4, 10, -2.29746237623692E15 },
                        { 7, 3, 3.85659001648006E07 },
                        { 7, 4, 1.10554446790543E09 },
                        { 7, 7, -6.77073830687349E13 },
                        { 7, 20, -3.27910592086523E30 },
                        { 7, 36, -3.41552040860644E50 },
                        { 10, 10, -5.27251339709047E20 },
                        { 10, 12, 2.45375640937055E23 },
                        { 10, 14, -1.68776617209269E26 },
                        { 10, 16, 3.58958955867578E28 },
                        { 10, 22, -6.56475280339411E35 },
                        { 18, 18, 3.55286045512301E38 },
                        { 20, 32, 5.6902145441327E57 },
                        { 22, 22, -7.00584546433113E47 },
                        { 22, 36, -7.05772623326374E64 },
                        { 24, 24, 1.66861176200148E52 },
                        { 28, 28, -3.00475129680486E60 },
                        { 32, 22, -6.68481295196808E50 },
                        { 32, 32, 4.28432338620678E68 },
                        { 32, 36, -4.44227367758304E71 },
                        { 36, 36, -2.81396013562745E76 }
                }),
        /**
         * Near-critical: at or below saturationTemp for p ≤ 22.064 unless SUB_Y applies, and at or
         * below selectorL above 22.064.
         */
        SUB_U(0.0026, 23.0, 650.0, 0.902, 0.988, 1.0, 1.0, 1.0,
                new double[][]{
                        { -12, 14, 1.22088349258355E17 },
                        { -10, 10, 1.04216468608488E09 },
                        { -10, 12, -8.82666931564652E15 },
                        { -10, 14, 2.59929510849499E19 },
                        { -8, 10, 2.22612779142211E14 },
                        { -8, 12, -8.78473585050085E17 },
                        { -8, 14, -3.14432577551552E21 },
                        { -6, 8, -2.16934916996285E12 },
                        { -6, 12, 1.59079648196849E20 },
                        { -5, 4, -339.567617303423 },
                        { -5, 8, 8.84387651337836E12 },
                        { -5, 12, -8.43405926846418E20 },
                        { -3, 2, 11.4178193518022 },
                        { -1, -1, -0.000122708229235641 },
                        { -1, 1, -106.201671767107 },
                        { -1, 12, 9.03443213959313E24 },
                        { -1, 14, -6.93996270370852E27 },
                        { 0, -3, 6.48916718965575e-09 },
                        { 0, 1, 7189.57567127851 },
                        { 1, -2, 0.00105581745346187 },
                        { 2, 5, -6.51903203602581E14 },
                        { 2, 10, -1.60116813274676E24 },
                        { 3, -5, -5.10254294237837e-09 },
                        { 5, -4, -0.152355388953402 },
                        { 5, 2, 6.77143292290144E11 },
                        { 5, 3, 2.7637843837893E14 },
                        { 6, -5, 0.0116862983141686 },
                        { 6, 2, -3.01426947980171E13 },
                        { 8, -8, 1.6971981388484e-08 },
                        { 8, 8, 1.04674840020929E26 },
                        { 10, -4, -10801.690456014 },
                        { 12, -12, -9.90623601934295e-13 },
                        { 12, -4, 5.36116483602738E06 },
                        { 12, 4, 2.26145963747881E21 },
                        { 14, -12, -4.8873156577621e-10 },
                        { 14, -10, 1.5100154888067e-05 },
                        { 14, -6, -22770.046464392 },
                        { 14, 6, -7.81754507698846E27 }
                }),
        /**
         * Used only for 22.11 < p ≤ 22.5 inside the near-critical block, between selectorL and
         * tempRef.
         */
        SUB_V(0.0031, 23.0, 650.0, 0.96, 0.995, 1.0, 1.0, 1.0,
                new double[][]{
                        { -10, -8, -4.15652812061591e-55 },
                        { -8, -12, 1.77441742924043e-61 },
                        { -6, -12, -3.57078668203377e-55 },
                        { -6, -3, 3.59252213604114e-26 },
                        { -6, 5, -25.9123736380269 },
                        { -6, 6, 59461.976619346 },
                        { -6, 8, -6.24184007103158E10 },
                        { -6, 10, 3.13080299915944E16 },
                        { -5, 1, 1.05006446192036e-09 },
                        { -5, 2, -1.92824336984852e-06 },
                        { -5, 6, 654144.373749937 },
                        { -5, 8, 5.13117462865044E12 },
                        { -5, 10, -6.97595750347391E18 },
                        { -5, 14, -1.03977184454767E28 },
                        { -4, -12, 1.19563135540666e-48 },
                        { -4, -10, -4.36677034051655e-42 },
                        { -4, -6, 9.26990036530639e-30 },
                        { -4, 10, 5.87793105620748E20 },
                        { -3, -3, 2.80375725094731e-18 },
                        { -3, 10, -1.92359972440634E22 },
                        { -3, 12, 7.42705723302738E26 },
                        { -2, 2, -51.7429682450605 },
                        { -2, 4, 8.20612048645469E06 },
                        { -1, -2, -1.88214882341448e-09 },
                        { -1, 0, 0.0184587261114837 },
                        { 0, -2, -1.35830407782663e-06 },
                        { 0, 6, -7.23681885626348E16 },
                        { 0, 10, -2.23449194054124E26 },
                        { 1, -12, -1.11526741826431e-35 },
                        { 1, -10, 2.76032601145151e-29 },
                        { 3, 3, 1.34856491567853E14 },
                        { 4, -6, 6.5244029334586e-10 },
                        { 4, 3, 5.1065511977436E16 },
                        { 4, 10, -4.68138358908732E31 },
                        { 5, 2, -7.60667491183279E15 },
                        { 8, -12, -4.17247986986821e-19 },
                        { 10, -2, 3.12545677756104E13 },
                        { 12, -3, -1.00375333864186E14 },
                        { 14, 1, 2.47761392329058E26 }
                }),
        /**
         * Near-critical, for 22.11 < p ≤ 22.5 between tempRef and selectorN, raised to the fourth
         * power.
         */
        SUB_W(0.0039, 23.0, 650.0, 0.959, 0.995, 1.0, 1.0, 4.0,
                new double[][]{
                        { -12, 8, -5.86219133817016e-08 },
                        { -12, 14, -8.94460355005526E10 },
                        { -10, -1, 5.31168037519774e-31 },
                        { -10, 8, 0.109892402329239 },
                        { -8, 6, -0.0575368389425212 },
                        { -8, 8, 22827.6853990249 },
                        { -8, 14, -1.58548609655002E18 },
                        { -6, -4, 3.29865748576503e-28 },
                        { -6, -3, -6.34987981190669e-25 },
                        { -6, 2, 6.15762068640611e-09 },
                        { -6, 8, -9.61109240985747E07 },
                        { -5, -10, -4.06274286652625e-45 },
                        { -4, -1, -4.71103725498077e-13 },
                        { -4, 3, 0.725937724828145 },
                        { -3, -10, 1.87768525763682e-39 },
                        { -3, 3, -1033.08436323771 },
                        { -2, 1, -0.0662552816342168 },
                        { -2, 2, 579.51404176571 },
                        { -1, -8, 2.37416732616644e-27 },
                        { -1, -4, 2.71700235739893e-15 },
                        { -1, 1, -90.78862134836 },
                        { 0, -12, -1.71242509570207e-37 },
                        { 0, 1, 156.792067854621 },
                        { 1, -1, 0.92326135790147 },
                        { 2, -1, -5.97865988422577 },
                        { 2, 2, 3.21988767636389E06 },
                        { 3, -12, -3.99441390042203e-30 },
                        { 3, -5, 4.93429086046981e-08 },
                        { 5, -10, 8.12036983370565e-20 },
                        { 5, -8, -2.07610284654137e-12 },
                        { 5, -6, -3.40821291419719e-07 },
                        { 8, -12, 5.42000573372233e-18 },
                        { 8, -10, -8.56711586510214e-13 },
                        { 10, -12, 2.66170454405981e-14 },
                        { 10, -8, 8.58133791857099e-06 }
                }),
        /**
         * Near-critical: above selectorN for p > 22.064, and above saturationTemp for p ≤ 22.064
         * when p ≤ 21.90096265 or the temperature is above selectorN.
         */
        SUB_X(0.0049, 23.0, 650.0, 0.91, 0.988, 1.0, 1.0, 1.0,
                new double[][]{
                        { -8, 14, 3.77373741298151E18 },
                        { -6, 10, -5.07100883722913E12 },
                        { -5, 10, -1.0336322559886E15 },
                        { -4, 1, 1.84790814320773e-06 },
                        { -4, 2, -0.000924729378390945 },
                        { -4, 14, -4.25999562292738E23 },
                        { -3, -2, -4.62307771873973e-13 },
                        { -3, 12, 1.07319065855767E21 },
                        { -1, 5, 6.48662492280682E10 },
                        { 0, 0, 2.44200600688281 },
                        { 0, 4, -8.51535733484258E09 },
                        { 0, 10, 1.69894481433592E21 },
                        { 1, -10, 2.1578022250902e-27 },
                        { 1, -1, -0.320850551367334 },
                        { 2, 6, -3.8264244845861E16 },
                        { 3, -12, -2.75386077674421e-29 },
                        { 3, 0, -563199.253391666 },
                        { 3, 8, -3.26068646279314E20 },
                        { 4, 3, 3.97949001553184E13 },
                        { 5, -6, 1.00824008584757e-07 },
                        { 5, -2, 16223.4569738433 },
                        { 5, 1, -4.32355225319745E10 },
                        { 6, 1, -5.9287424559861E11 },
                        { 8, -6, 1.33061647281106 },
                        { 8, -3, 1.57338197797544E06 },
                        { 8, 1, 2.58189614270853E13 },
                        { 8, 8, 2.62413209706358E24 },
                        { 10, -8, -0.0920011937431142 },
                        { 12, -10, 0.00220213765905426 },
                        { 12, -8, -11.0433759109547 },
                        { 12, -5, 8.47004870612087E06 },
                        { 12, -4, -5.92910695762536E08 },
                        { 14, -12, -1.8302717326966e-05 },
                        { 14, -10, 0.181339603516302 },
                        { 14, -8, -1192.28759669889 },
                        { 14, -6, 4.30867658061468E06 }
                }),
        /**
         * Near-critical: p/22 − 0.996 is 0 at p = 21.912, where only the four rows with I = 0
         * remain.
         */
        SUB_Y(0.0031, 22.0, 650.0, 0.996, 0.994, 1.0, 1.0, 4.0,
                new double[][]{
                        { 0, -3, -5.25597995024633e-10 },
                        { 0, 1, 5834.41305228407 },
                        { 0, 5, -1.34778968457925E16 },
                        { 0, 8, 1.18973500934212E25 },
                        { 1, 8, -1.59096490904708E26 },
                        { 2, -4, -3.15839902302021e-07 },
                        { 2, -1, 496.212197158239 },
                        { 2, 4, 3.27777227273171E18 },
                        { 2, 5, -5.27114657850696E21 },
                        { 3, -8, 2.10017506281863e-17 },
                        { 3, 4, 7.05106224399834E20 },
                        { 3, 8, -2.66713136106469E30 },
                        { 4, -6, -1.45370512554562e-08 },
                        { 4, 6, 1.4933391705313E27 },
                        { 5, -2, -1.49795620287641E07 },
                        { 5, 1, -3.818819062711E15 },
                        { 8, -8, 7.24660165585797e-05 },
                        { 8, -2, -9.37808169550193E13 },
                        { 10, -5, 5.14411468376383E09 },
                        { 12, -8, -82819.8594040141 }
                }),
        /**
         * Near-critical: above saturationTemp for 21.90096265 < p ≤ 22.064 up to selectorN, and
         * between tempRef and selectorN for 22.064 < p ≤ 22.11.
         */
        SUB_Z(0.0038, 22.0, 650.0, 0.993, 0.994, 1.0, 1.0, 4.0,
                new double[][]{
                        { -8, 3, 2.4400789229065e-11 },
                        { -6, 6, -4.63057430331242E06 },
                        { -5, 6, 7.28803274777712E09 },
                        { -5, 8, 3.27776302858856E15 },
                        { -4, 5, -1.10598170118409E09 },
                        { -4, 6, -3.23899915729957E12 },
                        { -4, 8, 9.23814007023245E15 },
                        { -3, -2, 8.42250080413712e-13 },
                        { -3, 5, 6.63221436245506E11 },
                        { -3, 6, -1.67170186672139E14 },
                        { -2, 2, 2537.49358701391 },
                        { -1, -6, -8.19731559610523e-21 },
                        { 0, 3, 3.28380587890663E11 },
                        { 1, 1, -6.25004791171543E07 },
                        { 2, 6, 8.03197957462023E20 },
                        { 3, -6, -2.04397011338353e-11 },
                        { 3, -2, -3783.91047055938 },
                        { 6, -6, 0.0097287654593862 },
                        { 6, -5, 15.4355721681459 },
                        { 6, -4, -3739.62862928643 },
                        { 6, -1, -6.82859011374572E10 },
                        { 8, -8, -0.000248488015614543 },
                        { 8, -4, 3.94536049497068E06 }
                });

        /**
         * Multiplier applied after the sum and exponentResult in specificVolumePT.
         */
        final double scale;
        /**
         * specificVolumePT divides pressure by this before subtracting offsetX.
         */
        final double pressureRef;
        /**
         * specificVolumePT divides temperature by this before subtracting offsetY.
         */
        final double temperatureRef;
        final double offsetX;
        final double offsetY;
        /**
         * NaN only in SUB_N, which the default case never evaluates.
         */
        final double exponentX;
        final double exponentY;
        final double exponentResult;
        final double[][] coefficients;

        /**
         * Stores the nine arguments in the order declared; the constants pass them by position, so
         * swapping two numbers in a constant changes which field each one fills with no error.
         */
        SubRegion(double scale,
                  double pressureRef,
                  double temperatureRef,
                  double offsetX,
                  double offsetY,
                  double exponentX,
                  double exponentY,
                  double exponentResult,
                  double[][] coefficients) {
            this.scale = scale;
            this.pressureRef = pressureRef;
            this.temperatureRef = temperatureRef;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.exponentX = exponentX;
            this.exponentY = exponentY;
            this.exponentResult = exponentResult;
            this.coefficients = coefficients;
        }
    }
}
