/*
 * Pop unit config that holds only a unit id; copyOf lets the app's manifest meta-data override
 * that id.
 */
package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.content.pm.PackageManager

class PopConfigInternal(val unitId: String) {
    companion object {
        private const val UNIT_ID_KEY = "com.zenvitec.buzzad.benefit.pop.UNIT_ID"

        /** A copy whose unit id comes from the app's manifest meta-data, when the app declares one. */
        fun copyOf(popConfig: PopConfigInternal, context: Context): PopConfigInternal {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            // Falls back to the given id when the app has no meta-data bundle or no string under
            // UNIT_ID_KEY; for example, with no such entry the copy keeps popConfig.unitId.
            return PopConfigInternal(metaData?.getString(UNIT_ID_KEY) ?: popConfig.unitId)
        }
    }
}
