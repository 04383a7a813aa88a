package com.obvara.sakuracards.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Label style of the reading-choice buttons (150 x 35 dp). */
val MiTextoBoton = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp
)
