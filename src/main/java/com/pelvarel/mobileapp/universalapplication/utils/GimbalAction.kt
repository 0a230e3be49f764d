/*
 * Urban Airship action that accepts any arguments and returns the Gimbal store ID saved in
 * preferences, wrapped as the action's result value.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context

import com.pelvarel.mobileapp.core.storage.PrefManager
import com.urbanairship.actions.Action
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult
import com.urbanairship.actions.ActionValue
import com.urbanairship.json.JsonValue

import timber.log.Timber

class GimbalAction(val context: Context) : Action() {

    override fun acceptsArguments(arguments: ActionArguments): Boolean {
        return true
    }

    override fun perform(arguments: ActionArguments): ActionResult {
        Timber.d("Action is performing! storeID = %s", PrefManager.getStringPreference(context, "SP_GIMBAL_STORE_ID"))

        val storeID = PrefManager.getStringPreference(context, "SP_GIMBAL_STORE_ID")
        // wrapOpt turns a missing (null) preference into a JSON null value instead of throwing.
        return ActionResult.newResult(ActionValue(JsonValue.wrapOpt(storeID)))

    }
}
