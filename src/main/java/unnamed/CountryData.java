/*
 * Builds a fixed, in-memory catalogue of cities grouped by country and exposes it through the
 * single static field countries. The static initializer runs once, when the JVM first initializes
 * the class. It creates every City from literal arguments, then wraps each country's cities in a
 * CityGroup with a display name, a two-letter code, a flag emoji and a boolean. Finally it
 * collects the 100 groups into one list. There are no methods; the only shared state is that list,
 * and class initialization finishes before any read of the field returns. Groups passing true come
 * first, followed by groups passing false in alphabetical order of their display names.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds only static data. With no declared constructor Java supplies a public no-argument one, and
 * an instance carries no state of its own. Being final, the class cannot be subclassed.
 */
public final class CountryData {

    /**
     * Assigned exactly once, at the end of the static block, after every group it references has
     * been built; Java's definite-assignment rule for static finals rejects any path that leaves
     * it unset or sets it twice. The final modifier fixes only the reference, not the list's
     * contents. The per-country locals disappear when the initializer ends, so this field is the
     * only way to reach the groups and their cities.
     */
    public static final List<CityGroup> countries;

    static {
        // Each City receives, in order: a display name; an id made of the country code, an
        // underscore and the name upper-cased with spaces turned into underscores (Salt Lake City
        // becomes US_SALT_LAKE_CITY); the two-letter code of its group; an int; two doubles; and
        // two floats. Across the file the int lies between 2 and 41, and both floats lie strictly
        // between 0 and 1. These 24 entries ascend by the int, and ties are broken by name, so 20
        // gives Ashburn, Buffalo, Charlotte, Nashville. Nothing here sorts, so a new entry's
        // position alone decides where it appears.
        final List<City> usCities = CollectionsKt.listOf(
                new City("Salt Lake City", "US_SALT_LAKE_CITY", "US", 14, 40.758701, -111.876183, 0.1892f, 0.2781f),
                new City("Atlanta", "US_ATLANTA", "US", 18, 33.7488889, -84.3880556, 0.2656f, 0.3300f),
                new City("Miami", "US_MIAMI", "US", 19, 25.7738889, -80.1938889, 0.2772f, 0.3891f),
                new City("Ashburn", "US_ASHBURN", "US", 20, 39.04372, -77.48749, 0.2848f, 0.2908f),
                new City("Buffalo", "US_BUFFALO", "US", 20, 42.8863889, -78.8786111, 0.2809f, 0.2623f),
                new City("Charlotte", "US_CHARLOTTE", "US", 20, 35.227085, -80.843124, 0.2754f, 0.3190f),
                new City("Nashville", "US_NASHVILLE", "US", 20, 36.1200, -86.6800, 0.2592f, 0.3124f),
                new City("Detroit", "US_DETROIT", "US", 21, 42.331429, -83.045753, 0.2693f, 0.2664f),
                new City("Chicago", "US_CHICAGO", "US", 22, 41.8500, -87.6500, 0.2565f, 0.2700f),
                new City("Dallas", "US_DALLAS", "US", 23, 32.7833333, -96.800000, 0.2311f, 0.3372f),
                new City("Denver", "US_DENVER", "US", 23, 39.742043, -104.991531, 0.2084f, 0.2856f),
                new City("Kansas City", "US_KANSAS_CITY", "US", 23, 39.015697, -94.565559, 0.2373f, 0.2910f),
                new City("Boston", "US_BOSTON", "US", 24, 42.361145, -71.057083, 0.3026f, 0.2662f),
                new City("Houston", "US_HOUSTON", "US", 26, 29.761993, -95.366302, 0.2351f, 0.3595f),
                new City("Omaha", "US_OMAHA", "US", 28, 41.3000, -95.8900, 0.2336f, 0.2740f),
                new City("New York", "US_NEW_YORK", "US", 29, 40.7141667, -74.0063889, 0.2944f, 0.2784f),
                new City("Bend", "US_BEND", "US", 30, 44.058174, -121.315308, 0.1630f, 0.2536f),
                new City("Latham", "US_LATHAM", "US", 30, 39.96865, -89.1623, 0.2523f, 0.2839f),
                new City("Phoenix", "US_PHOENIX", "US", 30, 33.4483333, -112.0733333, 0.1887f, 0.3322f),
                new City("Los Angeles", "US_LOS_ANGELES", "US", 33, 34.0522222, -118.2427778, 0.1715f, 0.3278f),
                new City("San Francisco", "US_SAN_FRANCISCO", "US", 37, 37.7698135, -122.4660005, 0.1598f, 0.3002f),
                new City("Seattle", "US_SEATTLE", "US", 38, 47.6063889, -122.3308333, 0.1602f, 0.2273f),
                new City("San Jose", "US_SAN_JOSE", "US", 40, 37.363949, -121.928940, 0.1613f, 0.3032f),
                new City("Las Vegas", "US_LAS_VEGAS", "US", 41, 36.175000, -115.1363889, 0.1802f, 0.3120f)
        );
        // The group arguments are the display name, the same code its cities carry, a flag emoji,
        // the city list and a boolean. The boolean is true for exactly the ten groups built before
        // Albania and false for the other ninety. Each flag is a pair of Unicode
        // regional-indicator symbols, four UTF-16 chars in the String. The compiler must read this
        // file as UTF-8 for these literals to come out intact.
        final CityGroup unitedStates = new CityGroup("United States", "US", "🇺🇸", usCities, true);

        // The code here is GB, and both the id prefix and the third argument follow that code, not
        // the display name United Kingdom. Entries again ascend by the int: 13, 14, 16, 17.
        final List<City> ukCities = CollectionsKt.listOf(
                new City("London", "GB_LONDON", "GB", 13, 51.514125, -0.093689, 0.4997f, 0.1984f),
                new City("Glasgow", "GB_GLASGOW", "GB", 14, 55.859238, -4.296141, 0.4881f, 0.1662f),
                new City("Manchester", "GB_MANCHESTER", "GB", 16, 53.50000, -2.216667, 0.4938f, 0.1836f),
                new City("Edinburgh", "GB_EDINBURGH", "GB", 17, 55.9533, -3.1848, 0.4912f, 0.1655f)
        );
        final CityGroup unitedKingdom = new CityGroup("United Kingdom", "GB", "🇬🇧", ukCities, true);

        // Montreal comes before Toronto because 20 is less than 21, not because of the name;
        // Vancouver at 26 closes the list.
        final List<City> canadaCities = CollectionsKt.listOf(
                new City("Montreal", "CA_MONTREAL", "CA", 20, 45.50000, -73.583333, 0.2956f, 0.2429f),
                new City("Toronto", "CA_TORONTO", "CA", 21, 43.666667, -79.416667, 0.2794f, 0.2565f),
                new City("Vancouver", "CA_VANCOUVER", "CA", 26, 49.250000, -123.133333, 0.1580f, 0.2151f)
        );
        final CityGroup canada = new CityGroup("Canada", "CA", "🇨🇦", canadaCities, true);
        // A one-element list; most groups from here on hold a single City. For Singapore the
        // city's display name equals the group's name, while the id still adds the SG_ prefix.
        final List<City> singaporeCities = CollectionsKt.listOf(
                new City("Singapore", "SG_SINGAPORE", "SG", 34, 1.2930556, 103.8558333, 0.7885f, 0.5705f)
        );
        // Passes true even though the group holds one city. The boolean does not depend on how
        // many cities a group has, as Bangladesh, Japan and Netherlands show too.
        final CityGroup singapore = new CityGroup("Singapore", "SG", "🇸🇬", singaporeCities, true);
        // Dhaka passes 7, the lowest int among the cities of the ten true groups.
        final List<City> bangladeshCities = CollectionsKt.listOf(
                new City("Dhaka", "BD_DHAKA", "BD", 7, 23.685, 90.3563, 0.7510f, 0.4046f)
        );
        final CityGroup bangladesh = new CityGroup("Bangladesh", "BD", "🇧🇩", bangladeshCities, true);
        // Multi-word names keep their spaces in the display string; only the id replaces them. So
        // Frankfurt am Main becomes DE_FRANKFURT_AM_MAIN, with the lower-case words upper-cased.
        final List<City> germanyCities = CollectionsKt.listOf(
                new City("Berlin", "DE_BERLIN", "DE", 19, 52.520008, 13.404954, 0.5372f, 0.1909f),
                new City("Frankfurt am Main", "DE_FRANKFURT_AM_MAIN", "DE", 22, 50.116667, 8.683333, 0.5241f, 0.2087f)
        );
        final CityGroup germany = new CityGroup("Germany", "DE", "🇩🇪", germanyCities, true);
        final List<City> japanCities = CollectionsKt.listOf(
                new City("Tokyo", "JP_TOKYO", "JP", 36, 35.685, 139.751389, 0.8882f, 0.3157f)
        );
        final CityGroup japan = new CityGroup("Japan", "JP", "🇯🇵", japanCities, true);
        final List<City> netherlandsCities = CollectionsKt.listOf(
                new City("Amsterdam", "NL_AMSTERDAM", "NL", 23, 52.35, 4.916667, 0.5137f, 0.1922f)
        );
        final CityGroup netherlands = new CityGroup("Netherlands", "NL", "🇳🇱", netherlandsCities, true);
        // Marseille and Paris both pass 16, and the tie is broken by name, Marseille first;
        // Bordeaux at 12 leads the list.
        final List<City> franceCities = CollectionsKt.listOf(
                new City("Bordeaux", "FR_BORDEAUX", "FR", 12, 44.836151, -0.580816, 0.4984f, 0.2478f),
                new City("Marseille", "FR_MARSEILLE", "FR", 16, 43.300792, 5.410692, 0.5150f, 0.2592f),
                new City("Paris", "FR_PARIS", "FR", 16,48.866667, 2.333333, 0.5065f, 0.2180f)
        );
        final CityGroup france = new CityGroup("France", "FR", "🇫🇷", franceCities, true);
        final List<City> indiaCities = CollectionsKt.listOf(
                new City("Mumbai", "IN_MUMBAI", "IN", 21, 18.975, 72.825833, 0.7023f, 0.4395f),
                new City("Delhi", "IN_DELHI", "IN", 23, 28.6448, 77.216700, 0.7145f, 0.3678f)
        );
        // India closes the run of ten true groups. They are declared in the same order they take
        // at the head of countries.
        final CityGroup india = new CityGroup("India", "IN", "🇮🇳", indiaCities, true);
        // Albania is the first group to pass false. From here to the end every group passes false
        // and is declared in alphabetical order of its display name, the same order in which the
        // groups appear in countries.
        final List<City> albaniaCities = CollectionsKt.listOf(
                new City("Tirana", "AL_TIRANA", "AL", 27, 41.3275, 19.8188889, 0.5551f, 0.2738f)
        );
        final CityGroup albania = new CityGroup("Albania", "AL", "🇦🇱", albaniaCities, false);
        final List<City> algeriaCities = CollectionsKt.listOf(
                new City("Algiers", "DZ_ALGIERS", "DZ", 14, 36.700000, 3.216667, 0.5089f, 0.3081f)
        );
        final CityGroup algeria = new CityGroup("Algeria", "DZ", "🇩🇿", algeriaCities, false);
        final List<City> andorraCities = CollectionsKt.listOf(
                new City("Andorra la Vella", "AD_ANDORRA_LA_VELLA", "AD", 15, 42.5063, 1.5218, 0.5042f, 0.2651f)
        );
        final CityGroup andorra = new CityGroup("Andorra", "AD", "🇦🇩", andorraCities, false);
        final List<City> argentinaCities = CollectionsKt.listOf(
                new City("Buenos Aires", "AR_BUENOS_AIRES", "AR", 17, -34.6076, -58.4371, 0.3377f, 0.8365f)
        );
        final CityGroup argentina = new CityGroup("Argentina", "AR", "🇦🇷", argentinaCities, false);
        final List<City> armeniaCities = CollectionsKt.listOf(
                new City("Yerevan", "AM_YEREVAN", "AM", 12, 40.177620, 44.512620, 0.6236f, 0.2824f)
        );
        final CityGroup armenia = new CityGroup("Armenia", "AM", "🇦🇲", armeniaCities, false);
        // Five cities, ascending by the int from Adelaide at 12 to Sydney at 28. This is the
        // largest list after the United States group's 24 entries.
        final List<City> australiaCities = CollectionsKt.listOf(
                new City("Adelaide", "AU_ADELAIDE", "AU", 12, -34.921230, 138.599503, 0.8850f, 0.8388f),
                new City("Perth", "AU_PERTH", "AU", 17, -31.953512, 115.857048, 0.8218f, 0.8169f),
                new City("Melbourne", "AU_MELBOURNE", "AU", 21, -37.813938, 144.963425, 0.9027f, 0.8603f),
                new City("Brisbane", "AU_BRISBANE", "AU", 22, -27.470125, 153.021072, 0.9251f, 0.7836f),
                new City("Sydney", "AU_SYDNEY", "AU", 28, -33.861481, 151.205475, 0.9200f, 0.8310f)
        );
        // Passes false like every group from Albania onward, even though it holds five cities.
        final CityGroup australia = new CityGroup("Australia", "AU", "🇦🇺", australiaCities, false);
        final List<City> austriaCities = CollectionsKt.listOf(
                new City("Vienna", "AT_VIENNA", "AT", 15, 48.2, 16.366667, 0.5455f, 0.2229f)
        );
        final CityGroup austria = new CityGroup("Austria", "AT", "🇦🇹", austriaCities, false);
        final List<City> azerbaijanCities = CollectionsKt.listOf(
                new City("Baku", "AZ_BAKU", "AZ", 10, 40.409264, 49.867092, 0.6385f, 0.2806f)
        );
        final CityGroup azerbaijan = new CityGroup("Azerbaijan", "AZ", "🇦🇿", azerbaijanCities, false);
        // The city's display name equals the country name, so the id BS_BAHAMAS repeats it after
        // the prefix. Comparing names alone does not tell this city from its group.
        final List<City> bahamasCities = CollectionsKt.listOf(
                new City("Bahamas", "BS_BAHAMAS", "BS", 26, 24.77365, -78.0001, 0.2833f, 0.3965f)
        );
        final CityGroup bahamas = new CityGroup("Bahamas", "BS", "🇧🇸", bahamasCities, false);
        // Brussels comes before Antwerp because its int, 18, is lower than 22, so the int rather
        // than the name decides the order. The float literal 0.512f has the same value as 0.5120f.
        final List<City> belgiumCities = CollectionsKt.listOf(
                new City("Brussels", "BE_BRUSSELS", "BE", 18, 50.833333, 4.333333, 0.512f, 0.2034f),
                new City("Antwerp", "BE_ANTWERP", "BE", 22, 51.2601, 4.4027, 0.5122f, 0.2002f)
        );
        final CityGroup belgium = new CityGroup("Belgium", "BE", "🇧🇪", belgiumCities, false);
        final List<City> belizeCities = CollectionsKt.listOf(
                new City("Belmopan", "BZ_BELMOPAN", "BZ", 14, 17.25, -88.76667, 0.2534f, 0.4523f)
        );
        final CityGroup belize = new CityGroup("Belize", "BZ", "🇧🇿", belizeCities, false);
        final List<City> bhutanCities = CollectionsKt.listOf(
                new City("Thimphu", "BT_THIMPHU", "BT", 15, 27.47135, 89.63367, 0.7490f, 0.3765f)
        );
        final CityGroup bhutan = new CityGroup("Bhutan", "BT", "🇧🇹", bhutanCities, false);
        final List<City> boliviaCities = CollectionsKt.listOf(
                new City("Sucre", "BO_SUCRE", "BO", 8, -19.0353, -65.2592, 0.3187f, 0.7211f)
        );
        final CityGroup bolivia = new CityGroup("Bolivia", "BO", "🇧🇴", boliviaCities, false);
        final List<City> bosniaCities = CollectionsKt.listOf(
                new City("Sarajevo", "BA_SARAJEVO", "BA", 18, 43.856430, 18.413029, 0.5511f, 0.2551f)
        );
        // The display name is Bosnia and Herzegovina while the local is named bosnia. Only the
        // display string and the BA code reach the CityGroup, so the variable name has no effect
        // outside this block.
        final CityGroup bosnia = new CityGroup("Bosnia and Herzegovina", "BA", "🇧🇦", bosniaCities, false);
        final List<City> brazilCities = CollectionsKt.listOf(
                new City("Sao Paulo", "BR_SAO_PAULO", "BR", 13, -23.533333, -46.616667, 0.3705f, 0.7545f)
        );
        final CityGroup brazil = new CityGroup("Brazil", "BR", "🇧🇷", brazilCities, false);
        final List<City> bruneiCities = CollectionsKt.listOf(
                new City("Begawan", "BN_BEGAWAN", "BN", 13, 4.90310, 114.93980, 0.8193f, 0.5437f)
        );
        final CityGroup brunei = new CityGroup("Brunei", "BN", "🇧🇳", bruneiCities, false);
        final List<City> bulgariaCities = CollectionsKt.listOf(
                new City("Sofia", "BG_SOFIA", "BG", 16, 42.6833333, 23.3166667, 0.5648f, 0.2638f)
        );
        final CityGroup bulgaria = new CityGroup("Bulgaria", "BG", "🇧🇬", bulgariaCities, false);
        final List<City> cambodiaCities = CollectionsKt.listOf(
                new City("Phnom Penh", "KH_PHNOM_PENH", "KH", 6, 11.568270, 104.92240, 0.7915f, 0.4944f)
        );
        final CityGroup cambodia = new CityGroup("Cambodia", "KH", "🇰🇭", cambodiaCities, false);
        final List<City> chileCities = CollectionsKt.listOf(
                new City("Santiago", "CL_SANTIAGO", "CL", 10, -33.45, -70.666667, 0.3037f, 0.8279f)
        );
        final CityGroup chile = new CityGroup("Chile", "CL", "🇨🇱", chileCities, false);
        final List<City> colombiaCities = CollectionsKt.listOf(
                new City("Bogota", "CO_BOGOTA", "CO", 22, 4.624335, -74.063644, 0.2943f, 0.5458f)
        );
        final CityGroup colombia = new CityGroup("Colombia", "CO", "🇨🇴", colombiaCities, false);
        // San Jose also appears in the United States list, so display names are not unique across
        // groups. The ids still differ, US_SAN_JOSE against CR_SAN_JOSE, because each id starts
        // with its own country code. No group holds two cities with the same name, so every id in
        // the file is distinct.
        final List<City> costaRicaCities = CollectionsKt.listOf(
                new City("San Jose", "CR_SAN_JOSE", "CR", 15, 9.893385, -84.105407, 0.2664f, 0.5068f)
        );
        final CityGroup costaRica = new CityGroup("Costa Rica", "CR", "🇨🇷", costaRicaCities, false);
        final List<City> croatiaCities = CollectionsKt.listOf(
                new City("Zagreb", "HR_ZAGREB", "HR", 14, 45.8, 16.000000, 0.5444f, 0.2407f)
        );
        final CityGroup croatia = new CityGroup("Croatia", "HR", "🇭🇷", croatiaCities, false);
        final List<City> cyprusCities = CollectionsKt.listOf(
                new City("Nicosia", "CY_NICOSIA", "CY", 22, 35.1666667, 33.3666667, 0.5927f, 0.3195f)
        );
        final CityGroup cyprus = new CityGroup("Cyprus", "CY", "🇨🇾", cyprusCities, false);
        final List<City> czechRepublicCities = CollectionsKt.listOf(
                new City("Prague", "CZ_PRAGUE", "CZ", 24, 50.083333, 14.466667, 0.5402f, 0.2090f)
        );
        final CityGroup czechRepublic = new CityGroup("Czech Republic", "CZ", "🇨🇿", czechRepublicCities, false);
        final List<City> denmarkCities = CollectionsKt.listOf(
                new City("Copenhagen", "DK_COPENHAGEN", "DK", 19, 55.666667, 12.583333, 0.5350f, 0.1676f)
        );
        final CityGroup denmark = new CityGroup("Denmark", "DK", "🇩🇰", denmarkCities, false);
        final List<City> ecuadorCities = CollectionsKt.listOf(
                new City("Quito", "EC_QUITO", "EC", 10, -0.180700, -78.467800, 0.2820f, 0.5814f)
        );
        final CityGroup ecuador = new CityGroup("Ecuador", "EC", "🇪🇨", ecuadorCities, false);
        final List<City> egyptCities = CollectionsKt.listOf(
                new City("Cairo", "EG_CAIRO", "EG", 11, 30.044390, 31.235730, 0.5868f, 0.3575f)
        );
        final CityGroup egypt = new CityGroup("Egypt", "EG", "🇪🇬", egyptCities, false);
        final List<City> estoniaCities = CollectionsKt.listOf(
                new City("Tallinn", "EE_TALLINN", "EE", 9, 59.4338889, 24.7280556, 0.5687f, 0.1397f)
        );
        final CityGroup estonia = new CityGroup("Estonia", "EE", "🇪🇪", estoniaCities, false);
        final List<City> finlandCities = CollectionsKt.listOf(
                new City("Helsinki", "FI_HELSINKI", "FI", 13, 60.175556, 24.934167, 0.5693f, 0.1342f)
        );
        final CityGroup finland = new CityGroup("Finland", "FI", "🇫🇮", finlandCities, false);
        final List<City> georgiaCities = CollectionsKt.listOf(
                new City("Tbilisi", "GE_TBILISI", "GE", 13, 41.693460, 44.801450, 0.6244f, 0.2711f)
        );
        final CityGroup georgia = new CityGroup("Georgia", "GE", "🇬🇪", georgiaCities, false);
        final List<City> ghanaCities = CollectionsKt.listOf(
                new City("Accra", "GH_ACCRA", "GH", 4, 5.603700, -0.187000, 0.4995f, 0.5386f)
        );
        final CityGroup ghana = new CityGroup("Ghana", "GH", "🇬🇭", ghanaCities, false);
        final List<City> greeceCities = CollectionsKt.listOf(
                new City("Athens", "GR_ATHENS", "GR", 20, 37.9833333, 23.7333333, 0.5659f, 0.2986f)
        );
        final CityGroup greece = new CityGroup("Greece", "GR", "🇬🇷", greeceCities, false);
        // Nuuk's second float, 0.1045, is the smallest of that position in the file.
        final List<City> greenlandCities = CollectionsKt.listOf(
                new City("Nuuk", "GL_NUUK", "GL", 6, 64.175130, -51.733410, 0.3563f, 0.1045f)
        );
        final CityGroup greenland = new CityGroup("Greenland", "GL", "🇬🇱", greenlandCities, false);
        final List<City> hongKongCities = CollectionsKt.listOf(
                new City("Hong Kong", "HK_HONG_KONG", "HK", 32, 22.2833333, 114.15, 0.8171f, 0.4150f)
        );
        final CityGroup hongKong = new CityGroup("Hong Kong", "HK", "🇭🇰", hongKongCities, false);
        final List<City> hungaryCities = CollectionsKt.listOf(
                new City("Budapest", "HU_BUDAPEST", "HU", 21, 47.5000, 19.083333, 0.5530f, 0.2281f)
        );
        final CityGroup hungary = new CityGroup("Hungary", "HU", "🇭🇺", hungaryCities, false);
        final List<City> icelandCities = CollectionsKt.listOf(
                new City("Reykjavik", "IS_REYKJAVIK", "IS", 17, 64.15, -21.95, 0.4390f, 0.1047f)
        );
        final CityGroup iceland = new CityGroup("Iceland", "IS", "🇮🇸", icelandCities, false);
        final List<City> indonesiaCities = CollectionsKt.listOf(
                new City("Jakarta", "ID_JAKARTA", "ID", 14, -6.214620, 106.845130, 0.7968f, 0.6261f)
        );
        final CityGroup indonesia = new CityGroup("Indonesia", "ID", "🇮🇩", indonesiaCities, false);
        final List<City> irelandCities = CollectionsKt.listOf(
                new City("Dublin", "IE_DUBLIN", "IE", 22, 53.3330556, -6.2488889, 0.4826f, 0.1849f)
        );
        final CityGroup ireland = new CityGroup("Ireland", "IE", "🇮🇪", irelandCities, false);
        final List<City> isleOfManCities = CollectionsKt.listOf(
                new City("Douglas", "IM_DOUGLAS", "IM", 4, 54.149770, -4.477900, 0.4876f, 0.1788f)
        );
        final CityGroup isleOfMan = new CityGroup("Isle of Man", "IM", "🇮🇲", isleOfManCities, false);
        final List<City> israelCities = CollectionsKt.listOf(
                new City("Tel Aviv", "IL_TEL_AVIV", "IL", 12, 32.066667, 34.766667, 0.5966f, 0.3425f)
        );
        final CityGroup israel = new CityGroup("Israel", "IL", "🇮🇱", israelCities, false);
        // Milan comes before Rome by the int, 11 then 13, which here matches name order too.
        final List<City> italyCities = CollectionsKt.listOf(
                new City("Milan", "IT_MILAN", "IT", 11, 45.466667, 9.200000, 0.5256f, 0.2432f),
                new City("Rome", "IT_ROME", "IT", 13, 41.902800, 12.496400, 0.5347f, 0.2696f)
        );
        final CityGroup italy = new CityGroup("Italy", "IT", "🇮🇹", italyCities, false);
        final List<City> kazakhstanCities = CollectionsKt.listOf(
                new City("Oral", "KZ_ORAL", "KZ", 21, 51.200000, 51.200000, 0.6422f, 0.2007f)
        );
        final CityGroup kazakhstan = new CityGroup("Kazakhstan", "KZ", "🇰🇿", kazakhstanCities, false);
        final List<City> laosCities = CollectionsKt.listOf(
                new City("Vientiane", "LA_VIENTIANE", "LA", 4, 17.964100, 102.613400, 0.7850f, 0.4470f)
        );
        final CityGroup laos = new CityGroup("Laos", "LA", "🇱🇦", laosCities, false);
        final List<City> latviaCities = CollectionsKt.listOf(
                new City("Riga", "LV_RIGA", "LV", 9, 56.9500, 24.1000, 0.5669f, 0.1581f)
        );
        final CityGroup latvia = new CityGroup("Latvia", "LV", "🇱🇻", latviaCities, false);
        final List<City> liechtensteinCities = CollectionsKt.listOf(
                new City("Vaduz", "LI_VADUZ", "LI", 4, 47.1660, 9.5554, 0.5265f, 0.2306f)
        );
        final CityGroup liechtenstein = new CityGroup("Liechtenstein", "LI", "🇱🇮", liechtensteinCities, false);
        final List<City> lithuaniaCities = CollectionsKt.listOf(
                new City("Vilnius", "LT_VILNIUS", "LT", 23, 54.687050, 25.282910, 0.5702f, 0.1748f)
        );
        final CityGroup lithuania = new CityGroup("Lithuania", "LT", "🇱🇹", lithuaniaCities, false);
        final List<City> luxembourgCities = CollectionsKt.listOf(
                new City("Luxembourg", "LU_LUXEMBOURG", "LU", 13, 49.6769444, 6.1238889, 0.5170f, 0.2120f)
        );
        final CityGroup luxembourg = new CityGroup("Luxembourg", "LU", "🇱🇺", luxembourgCities, false);
        // The group is spelled Macau while its city is Macao. The id is built from the city name,
        // so it reads MO_MACAO, and a search of ids by the group's spelling would not match it.
        final List<City> macauCities = CollectionsKt.listOf(
                new City("Macao", "MO_MACAO", "MO", 10, 22.198700, 113.543900, 0.8154f, 0.4156f)
        );
        final CityGroup macau = new CityGroup("Macau", "MO", "🇲🇴", macauCities, false);
        final List<City> malaysiaCities = CollectionsKt.listOf(
                new City("Kuala Lumpur", "MY_KUALA_LUMPUR", "MY", 18, 3.166667, 101.7, 0.7825f, 0.5566f)
        );
        final CityGroup malaysia = new CityGroup("Malaysia", "MY", "🇲🇾", malaysiaCities, false);
        final List<City> maltaCities = CollectionsKt.listOf(
                new City("Valletta", "MT_VALLETTA", "MT", 11, 35.898900, 14.514600, 0.5403f, 0.3141f)
        );
        final CityGroup malta = new CityGroup("Malta", "MT", "🇲🇹", maltaCities, false);
        final List<City> maroccoCities = CollectionsKt.listOf(
                new City("Rabat", "MA_RABAT", "MA", 4, 34.020882, -6.841650, 0.4810f, 0.3280f)
        );
        final CityGroup marocco = new CityGroup("Marocco", "MA", "🇲🇦", maroccoCities, false);
        // Queretaro's int, 38, is the highest outside the United States list, where Las Vegas
        // reaches 41.
        final List<City> mexicoCities = CollectionsKt.listOf(
                new City("Queretaro", "MX_QUERETARO", "MX", 38, 20.580000, -100.390000, 0.2211f, 0.4276f)
        );
        final CityGroup mexico = new CityGroup("Mexico", "MX", "🇲🇽", mexicoCities, false);
        final List<City> moldovaCities = CollectionsKt.listOf(
                new City("Chisinau", "MD_CHISINAU", "MD", 10, 47.005556, 28.857500, 0.5802f, 0.2318f)
        );
        final CityGroup moldova = new CityGroup("Moldova", "MD", "🇲🇩", moldovaCities, false);
        final List<City> monacoCities = CollectionsKt.listOf(
                new City("Monte Carlo", "MC_MONTE_CARLO", "MC", 9, 43.738400, 7.424600, 0.5206f, 0.2560f)
        );
        final CityGroup monaco = new CityGroup("Monaco", "MC", "🇲🇨", monacoCities, false);
        final List<City> mongoliaCities = CollectionsKt.listOf(
                new City("Ulaanbaatar", "MN_ULAANBAATAR", "MN", 20, 47.902500, 106.898500, 0.7969f, 0.2251f)
        );
        final CityGroup mongolia = new CityGroup("Mongolia", "MN", "🇲🇳", mongoliaCities, false);
        // The int 2 here, shared only with Kathmandu, is the smallest value in the file.
        final List<City> montenegroCities = CollectionsKt.listOf(
                new City("Podgorica", "ME_PODGORICA", "ME", 2, 42.430400, 19.259400, 0.5535f, 0.2657f)
        );
        final CityGroup montenegro = new CityGroup("Montenegro", "ME", "🇲🇪", montenegroCities, false);
        final List<City> myanmarCities = CollectionsKt.listOf(
                new City("Naypyidaw", "MM_NAYPYIDAW", "MM", 14, 19.754000, 96.134500, 0.7670f, 0.4337f)
        );
        final CityGroup myanmar = new CityGroup("Myanmar", "MM", "🇲🇲", myanmarCities, false);
        final List<City> nepalCities = CollectionsKt.listOf(
                new City("Kathmandu", "NP_KATHMANDU", "NP", 2, 27.708320, 85.320580, 0.7370f, 0.3748f)
        );
        final CityGroup nepal = new CityGroup("Nepal", "NP", "🇳🇵", nepalCities, false);
        // Auckland carries the largest first float in the file, 0.9855, still below 1.
        final List<City> newZealandCities = CollectionsKt.listOf(
                new City("Auckland", "NZ_AUCKLAND", "NZ", 32, -36.866667, 174.766667, 0.9855f, 0.8533f)
        );
        final CityGroup newZealand = new CityGroup("New Zealand", "NZ", "🇳🇿", newZealandCities, false);
        final List<City> nigeriaCities = CollectionsKt.listOf(
                new City("Lagos", "NG_LAGOS", "NG", 13, 6.465422, 3.406448, 0.5095f, 0.5322f)
        );
        final CityGroup nigeria = new CityGroup("Nigeria", "NG", "🇳🇬", nigeriaCities, false);
        final List<City> northMacedoniaCities = CollectionsKt.listOf(
                new City("Skopje", "MK_SKOPJE", "MK", 4, 41.996460, 21.431410, 0.5595f, 0.2689f)
        );
        final CityGroup northMacedonia = new CityGroup("North Macedonia", "MK", "🇲🇰", northMacedoniaCities, false);
        final List<City> norwayCities = CollectionsKt.listOf(
                new City("Oslo", "NO_OSLO", "NO", 13, 59.916667, 10.750000, 0.5299f, 0.1361f)
        );
        final CityGroup norway = new CityGroup("Norway", "NO", "🇳🇴", norwayCities, false);
        final List<City> pakistanCities = CollectionsKt.listOf(
                new City("Karachi", "PK_KARACHI", "PK", 4, 24.860900, 66.990500, 0.6861f, 0.3959f)
        );
        final CityGroup pakistan = new CityGroup("Pakistan", "PK", "🇵🇰", pakistanCities, false);
        final List<City> panamaCities = CollectionsKt.listOf(
                new City("Panama", "PA_PANAMA", "PA", 15, 8.559559, -81.130800, 0.2746f, 0.5167f)
        );
        final CityGroup panama = new CityGroup("Panama", "PA", "🇵🇦", panamaCities, false);
        // The name and id keep the accented Ó, so this id is not plain ASCII. Anything that stores
        // or compares ids has to handle full Unicode, and the source must again be read as UTF-8.
        final List<City> paraguayCities = CollectionsKt.listOf(
                new City("Asunción", "PY_ASUNCIÓN", "PY", 4, -25.297902, -57.603101, 0.3400f, 0.7675f)
        );
        final CityGroup paraguay = new CityGroup("Paraguay", "PY", "🇵🇾", paraguayCities, false);
        final List<City> peruCities = CollectionsKt.listOf(
                new City("Lima", "PE_LIMA", "PE", 14, -12.046374, -77.042793, 0.2860f, 0.6693f)
        );
        final CityGroup peru = new CityGroup("Peru", "PE", "🇵🇪", peruCities, false);
        final List<City> philippinesCities = CollectionsKt.listOf(
                new City("Manila", "PH_MANILA", "PH", 31, 14.599512, 120.984222, 0.8361f, 0.4719f)
        );
        final CityGroup philippines = new CityGroup("Philippines", "PH", "🇵🇭", philippinesCities, false);
        // Gdansk at 17 comes before Warsaw at 25, following the int.
        final List<City> polandCities = CollectionsKt.listOf(
                new City("Gdansk", "PL_GDANSK", "PL", 17, 54.360850, 18.658291, 0.5518f, 0.1773f),
                new City("Warsaw", "PL_WARSAW", "PL", 25,52.25, 21.000000, 0.5583f, 0.1929f)
        );
        final CityGroup poland = new CityGroup("Poland", "PL", "🇵🇱", polandCities, false);
        // Lisbon at 9 comes before Porto at 13, following the int.
        final List<City> portugalCities = CollectionsKt.listOf(
                new City("Lisbon", "PT_LISBON", "PT", 9, 38.736946, -9.142685, 0.4746f, 0.2930f),
                new City("Porto", "PT_PORTO", "PT", 13, 41.150223, -8.629932, 0.4760f, 0.2752f)
        );
        final CityGroup portugal = new CityGroup("Portugal", "PT", "🇵🇹", portugalCities, false);
        // Puerto Rico is its own group with code PR, separate from the United States group, so San
        // Juan does not appear in usCities.
        final List<City> puertoRicoCities = CollectionsKt.listOf(
                new City("San Juan", "PR_SAN_JUAN", "PR", 5, 18.465500, -66.105700, 0.3164f, 0.4433f)
        );
        final CityGroup puertoRico = new CityGroup("Puerto Rico", "PR", "🇵🇷", puertoRicoCities, false);
        final List<City> romaniaCities = CollectionsKt.listOf(
                new City("Bucharest", "RO_BUCHAREST", "RO", 19, 44.433333, 26.100000, 0.5725f, 0.2508f)
        );
        final CityGroup romania = new CityGroup("Romania", "RO", "🇷🇴", romaniaCities, false);
        final List<City> saudiArabiaCities = CollectionsKt.listOf(
                new City("Riyadh", "SA_RIYADH", "SA", 7, 24.774200, 46.738500, 0.6298f, 0.3965f)
        );
        final CityGroup saudiArabia = new CityGroup("Saudi Arabia", "SA", "🇸🇦", saudiArabiaCities, false);
        final List<City> serbiaCities = CollectionsKt.listOf(
                new City("Belgrade", "RS_BELGRADE", "RS", 14, 44.787197, 20.457273, 0.5568f, 0.2482f)
        );
        final CityGroup serbia = new CityGroup("Serbia", "RS", "🇷🇸", serbiaCities, false);
        final List<City> slovakiaCities = CollectionsKt.listOf(
                new City("Bratislava", "SK_BRATISLAVA", "SK", 20, 48.150000, 17.1166667, 0.5475f, 0.2233f)
        );
        final CityGroup slovakia = new CityGroup("Slovakia", "SK", "🇸🇰", slovakiaCities, false);
        final List<City> sloveniaCities = CollectionsKt.listOf(
                new City("Ljubljana", "SI_LJUBLJANA", "SI", 11, 46.0552778, 14.5144444, 0.5403f, 0.2388f)
        );
        final CityGroup slovenia = new CityGroup("Slovenia", "SI", "🇸🇮", sloveniaCities, false);
        final List<City> southAfricaCities = CollectionsKt.listOf(
                new City("Johannesburg", "ZA_JOHANNESBURG", "ZA", 29, -26.205171, 28.049815, 0.5779f, 0.7743f)
        );
        final CityGroup southAfrica = new CityGroup("South Africa", "ZA", "🇿🇦", southAfricaCities, false);
        final List<City> southKoreaCities = CollectionsKt.listOf(
                new City("Seoul", "KR_SEOUL", "KR", 20, 37.598500, 126.978300, 0.8527f, 0.3015f)
        );
        final CityGroup southKorea = new CityGroup("South Korea", "KR", "🇰🇷", southKoreaCities, false);
        // Barcelona, Madrid and Valencia pass 19, 20 and 23, so the order here follows both the
        // int and the name.
        final List<City> spainCities = CollectionsKt.listOf(
                new City("Barcelona", "ES_BARCELONA", "ES", 19, 41.390205, 2.154007, 0.5060f, 0.2734f),
                new City("Madrid", "ES_MADRID", "ES", 20, 40.408566, -3.692220, 0.4897f, 0.2807f),
                new City("Valencia", "ES_VALENCIA", "ES", 23, 39.430962, -0.363347, 0.4990f, 0.2879f)
        );
        final CityGroup spain = new CityGroup("Spain", "ES", "🇪🇸", spainCities, false);
        final List<City> sriLankaCities = CollectionsKt.listOf(
                new City("Colombo", "LK_COLOMBO", "LK", 13, 6.938747, 79.854110, 0.7218f, 0.5287f)
        );
        final CityGroup sriLanka = new CityGroup("Sri Lanka", "LK", "🇱🇰", sriLankaCities, false);
        final List<City> swedenCities = CollectionsKt.listOf(
                new City("Stockholm", "SE_STOCKHOLM", "SE", 23, 59.333333, 18.050000, 0.5501f, 0.1404f)
        );
        final CityGroup sweden = new CityGroup("Sweden", "SE", "🇸🇪", swedenCities, false);
        final List<City> switzerlandCities = CollectionsKt.listOf(
                new City("Zurich", "CH_ZURICH", "CH", 17, 47.366667, 8.550000, 0.5238f, 0.2291f)
        );
        final CityGroup switzerland = new CityGroup("Switzerland", "CH", "🇨🇭", switzerlandCities, false);
        final List<City> taiwanCities = CollectionsKt.listOf(
                new City("Taipei", "TW_TAIPEI", "TW", 28, 25.105490, 121.597360, 0.8378f, 0.3940f)
        );
        final CityGroup taiwan = new CityGroup("Taiwan", "TW", "🇹🇼", taiwanCities, false);
        final List<City> thailandCities = CollectionsKt.listOf(
                new City("Bangkok", "TH_BANGKOK", "TH", 26, 13.736717, 100.523186, 0.7792f, 0.4783f)
        );
        final CityGroup thailand = new CityGroup("Thailand", "TH", "🇹🇭", thailandCities, false);
        final List<City> turkeyCities = CollectionsKt.listOf(
                new City("Istanbul", "TR_ISTANBUL", "TR", 15, 41.015137, 28.979530, 0.5805f, 0.2762f)
        );
        final CityGroup turkey = new CityGroup("Turkey", "TR", "🇹🇷", turkeyCities, false);
        final List<City> ukraineCities = CollectionsKt.listOf(
                new City("Kyiv", "UA_KYIV", "UA", 14, 50.433333, 30.516667, 0.5848f, 0.2064f)
        );
        final CityGroup ukraine = new CityGroup("Ukraine", "UA", "🇺🇦", ukraineCities, false);
        // The long display name is stored as written; only the AE code and the id prefix
        // abbreviate it.
        final List<City> unitedArabEmiratesCities = CollectionsKt.listOf(
                new City("Dubai", "AE_DUBAI", "AE", 15, 25.074280, 55.188540, 0.6533f, 0.3943f)
        );
        final CityGroup unitedArabEmirates = new CityGroup("United Arab Emirates", "AE", "🇦🇪", unitedArabEmiratesCities, false);
        final List<City> uruguayCities = CollectionsKt.listOf(
                new City("Montevideo", "UY_MONTEVIDEO", "UY", 4, -34.901112, -56.164532, 0.3440f, 0.8387f)
        );
        final CityGroup uruguay = new CityGroup("Uruguay", "UY", "🇺🇾", uruguayCities, false);
        final List<City> uzbekistanCities = CollectionsKt.listOf(
                new City("Tashkent", "UZ_TASHKENT", "UZ", 8, 41.299500, 69.240100, 0.6923f, 0.2741f)
        );
        final CityGroup uzbekistan = new CityGroup("Uzbekistan", "UZ", "🇺🇿", uzbekistanCities, false);
        final List<City> venezuelaCities = CollectionsKt.listOf(
                new City("Caracas", "VE_CARACAS", "VE", 9, 10.500000, -66.916664, 0.3141f, 0.5023f)
        );
        final CityGroup venezuela = new CityGroup("Venezuela", "VE", "🇻🇪", venezuelaCities, false);
        // Vietnam is the last group built. Any group added after it must also be named in the list
        // below, because locals declared here are dropped when the initializer ends.
        final List<City> vietnamCities = CollectionsKt.listOf(
                new City("Ho Chi Minh City", "VN_HO_CHI_MINH_CITY", "VN", 13, 10.750000, 106.666700, 0.7963f, 0.5004f)
        );
        final CityGroup vietnam = new CityGroup("Vietnam", "VN", "🇻🇳", vietnamCities, false);

        // Collects all 100 groups in one call, with every local group listed exactly once. A
        // group's position here, not where it was declared, fixes its index in countries. The ten
        // true groups take indices 0 through 9 in declaration order, Albania starts the
        // alphabetical run at index 10, and Vietnam ends it at index 99. If any constructor above
        // threw, this line would never run and the class would fail to initialize. The first use
        // would then raise ExceptionInInitializerError, and later uses NoClassDefFoundError.
        countries = CollectionsKt.listOf(
                unitedStates,
                unitedKingdom,
                canada,
                singapore,
                bangladesh,
                germany,
                japan,
                netherlands,
                france,
                india,
                albania,
                algeria,
                andorra,
                argentina,
                armenia,
                australia,
                austria,
                azerbaijan,
                bahamas,
                belgium,
                belize,
                bhutan,
                bolivia,
                bosnia,
                brazil,
                brunei,
                bulgaria,
                cambodia,
                chile,
                colombia,
                costaRica,
                croatia,
                cyprus,
                czechRepublic,
                denmark,
                ecuador,
                egypt,
                estonia,
                finland,
                georgia,
                ghana,
                greece,
                greenland,
                hongKong,
                hungary,
                iceland,
                indonesia,
                ireland,
                isleOfMan,
                israel,
                italy,
                kazakhstan,
                laos,
                latvia,
                liechtenstein,
                lithuania,
                luxembourg,
                macau,
                malaysia,
                malta,
                marocco,
                mexico,
                moldova,
                monaco,
                mongolia,
                montenegro,
                myanmar,
                nepal,
                newZealand,
                nigeria,
                northMacedonia,
                norway,
                pakistan,
                panama,
                paraguay,
                peru,
                philippines,
                poland,
                portugal,
                puertoRico,
                romania,
                saudiArabia,
                serbia,
                slovakia,
                slovenia,
                southAfrica,
                southKorea,
                spain,
                sriLanka,
                sweden,
                switzerland,
                taiwan,
                thailand,
                turkey,
                ukraine,
                unitedArabEmirates,
                uruguay,
                uzbekistan,
                venezuela,
                vietnam
        );
    }

}
