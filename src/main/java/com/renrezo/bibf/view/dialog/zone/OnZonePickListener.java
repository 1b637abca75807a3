/*
 * Callback carrying a picked zone and its country id as a string.
 */
package com.renrezo.bibf.view.dialog.zone;

import com.renrezo.bibf.module.bean.CountryZone;

public interface OnZonePickListener {
    void onZonePick(CountryZone.Zone zone, String countryId);
}
