/*
 * Gives a Zone's name as its label in the zone spinner.
 */
package ui.turnover

import com.ixretec.ixretec.api.model.Zone

internal object ZoneNameGetter : (Zone) -> String {
    override fun invoke(zone: Zone): String {
        return zone.name
    }
}
