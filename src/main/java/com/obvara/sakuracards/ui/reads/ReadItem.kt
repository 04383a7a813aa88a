/*
 * Renders one saved card reading as a rounded card row, with the drawn card's icon on the left and
 * a heading and body text beside it. The card data is looked up through viewModel.getCard using
 * read.Card. The heading comes from one of three message lists in the view model, chosen by
 * read.Type and indexed by index. read.Rotation sets both how the icon is turned and which of the
 * card's texts is shown, so the picture and the text stay in step.
 */
package com.obvara.sakuracards.ui.reads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvara.sakuracards.models.ReadModel

/**
 * index must be a valid position in whichever message list matches read.Type; it is used only to
 * pick the heading.
 */
@Composable
fun ReadItem(
    read: ReadModel,
    viewModel: ReadingsViewModel,
    index: Int
){
    // Padding comes before clip and background, so the outer margin stays outside the rounded,
    // primary-coloured box.
    Column(
        modifier = Modifier
            .padding(5.dp, 10.dp, 5.dp, 5.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ){
            // Background comes before padding here, so the secondary colour also fills the 13 dp
            // frame around the icon.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colors.secondary)
                    .padding(13.dp),
                verticalAlignment = Alignment.Top
            ){
                // Rotation is in degrees about the image centre; for example, a Rotation of 180f
                // draws the 90 by 190 dp icon upside down, and the body text below then shows the
                // warning.
                Image(
                    painter = painterResource(viewModel.getCard(read.Card).Icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(90.dp, 190.dp)
                        .rotate(read.Rotation)
                )
            }
            Row(
                verticalAlignment = Alignment.Top
            ){
                Column(
                    modifier = Modifier.background(MaterialTheme.colors.primary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // Type is matched as an exact string, and each list holds string resource ids
                    // that the Text below resolves.
                    val typeMessage = when(read.Type){
                        "FastReading" -> viewModel.fastModelMessages[index]
                        "SolarReading" -> viewModel.solarModelMessages[index]
                        "LunarReading" -> viewModel.lunarModelMessages[index]
                        else -> 0
                    }
                    Text(
                        text = stringResource(typeMessage),
                        color = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 6.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // An upright card shows its message, a rotated one its warning
                    Text(
                        text = stringResource(if(read.Rotation == 0f) viewModel.getCard(read.Card).Message else viewModel.getCard(read.Card).Warning),
                        color = Color.White,
                        modifier = Modifier.padding(10.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
