/*
 * Models server cities in named groups. bestCity compares the mutable latency, so its answer
 * changes as latencies are re-measured.
 */
package unnamed

/** A server city; latency starts at the base ping and is re-measured from the user's location. */
class City(
    val name: String,
    val code: String,
    val countryCode: String,
    val ping: Int,
    val latitude: Double,
    val longitude: Double,
    val mapX: Float,
    val mapY: Float
) {
    /**
     * Writes from elsewhere change which city bestCity returns.
     */
    var latency: Int = ping
}

class CityGroup(val name: String, val code: String, val flag: String, val cities: List<City>, val dedicated: Boolean) {
    /** The group's lead city: the lists are ordered by base ping, lowest first. */
    fun defaultCity(): City = cities.first()

    /** The city with the lowest measured latency. */
    fun bestCity(): City = cities.minBy { it.latency }
}
