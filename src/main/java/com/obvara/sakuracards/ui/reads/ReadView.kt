/*
 * Shows a saved or shared list of reading items and a button that shares them as a short link.
 * ReadView fills the view model's list either from a stored favorite (when id is positive) or by
 * parsing the model argument as JSON. It then shows one ReadItem per entry. Once per entry into
 * composition, it asks Firebase Dynamic Links for a short link to the encoded list and stores it
 * in state, which the share button reads.
 */
package com.obvara.sakuracards.ui.reads

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.ReadModel
import com.obvara.sakuracards.utils.theme.ButtonBackgroundGray
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.runBlocking

@Composable
fun ReadView(viewModel: ReadingsViewModel,model: String, id: Int?){

    // A null id becomes 0, which skips the favorite branch, so the model argument is used instead.
    val favoriteId=id ?: 0
    val gson= Gson()
    if (favoriteId > 0) {
        viewModel.listOfReadItems = arrayListOf()
        // Blocks until loadReadings has finished, so the list read below already holds the
        // favorite's items.
        runBlocking {
            viewModel.loadReadings(favoriteId,gson)
        }
    } else if (model != "null") {
        viewModel.listOfReadItems = arrayListOf()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ReadModel objects rather than generic maps.
        viewModel.listOfReadItems =
            gson.fromJson(
                model,
                object : TypeToken<ArrayList<ReadModel>>() {}.type
            ) as ArrayList<ReadModel>
    }
    Log.d("Algo",viewModel.listOfReadItems.toString())
    val array=viewModel.listOfReadItems
    val context= LocalContext.current
        // remember keeps the link across recompositions. It stays null until Firebase succeeds.
        val shortLink = remember {
            mutableStateOf<Uri?>(null)
        }
        // A Unit key runs this block once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit){
            // The view model's encoded list is carried in the jsondata query parameter, so the
            // receiver can rebuild the reading from the link alone.
            val data=viewModel.encodeJsonModel()
            val imageURL =
                "https://play-lh.googleusercontent.com/Zy-WW-5gFr_V9UDuFp1RuTFA46me4rxrjx969ald-1Juivxx24dpHDEcUNj7u82bYa28=s180-rw"

            // shortLinkAsync returns a Task, so the result arrives later through the listeners
            // below.
            val dynamicLink = Firebase.dynamicLinks.shortLinkAsync {
                link = Uri.parse("https://links.example/read/?jsondata=$data")
                domainUriPrefix = "https://links.example"
                androidParameters("com.obvara.sakuracards") {
                    minimumVersion = 140
                }

                // These tags set the title, description and image shown in link previews when the
                // link is posted.
                socialMetaTagParameters {
                    title = context.getString(R.string.HomePageTittle)
                    description = context.getString(R.string.share_reading)


                    imageUrl = Uri.parse(imageURL)
                }
            }
            // The click handler reads the state when tapped, so a link that arrives later is still
            // picked up.
            dynamicLink.addOnSuccessListener { result ->
                shortLink.value=result.shortLink
            }
            // On failure, the link stays null, which turns later share taps into no-ops.
            dynamicLink.addOnFailureListener { e ->
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // A weight of 1f gives the list all the height left after the fixed 90dp row, keeping the
        // button pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            items(array.size) {index->
                val readItem=array[index]
                // The position is passed along with the item so ReadItem can tell entries apart.
                ReadItem(read = readItem,viewModel,index)
            }
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(
                ButtonBackgroundGray
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically){
            Button(onClick = {
                // Until the short link is built, or when building it failed, there is nothing to share.
                val data=shortLink.value?.toString() ?: return@Button
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, data)
                    type = "text/plain"
                }

                // Try to invoke the intent.
                try {
                    // Without a chooser, the system picks or asks for a text-sharing app. If none
                    // can take the intent, the exception is caught and the tap does nothing.
                    context.startActivity(sendIntent)
                } catch (e: Exception) {

                }

                },
                modifier=Modifier.size(240.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)) {
                Text(stringResource(R.string.share_reading))
            }

        }
    }

}
