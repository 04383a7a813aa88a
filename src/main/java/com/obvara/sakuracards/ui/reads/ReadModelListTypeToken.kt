/*
 * Gives Gson the generic List<ReadModel> type for deserializing stored readings.
 */
package com.obvara.sakuracards.ui.reads

import com.obvara.sakuracards.models.ReadModel
import com.google.gson.reflect.TypeToken

class ReadModelListTypeToken : TypeToken<List<ReadModel>>()
