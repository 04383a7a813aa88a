package com.obvara.sakuracards.ui.reads

import com.obvara.sakuracards.models.ReadModel
import com.google.gson.reflect.TypeToken

/**
 * Holds the same List<ReadModel> type for Gson as ReadModelListTypeToken.
 */
class ReadingsViewModelLoadReadingsItemType1 : TypeToken<List<ReadModel>>()
