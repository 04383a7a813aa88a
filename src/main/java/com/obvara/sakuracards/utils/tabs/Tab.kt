/*
 * Holds one tab's label text or drawable resource id for Tabs.
 */
package com.obvara.sakuracards.utils.tabs

class Tab(var title: String?, var image: Int?)
