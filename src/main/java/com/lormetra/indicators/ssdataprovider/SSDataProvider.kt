/*
 * Builds one provider that other modules query in two levels: onGetProviderData searches the
 * user's boards, and each board item carries an onGetData that fetches that board's tactics. Both
 * requests go through ListCallback, which turns a response into a list of id and name items plus a
 * message. getSSDataProvider only builds the provider and returns it through the callback at once;
 * no request runs until a consumer calls those lambdas.
 */
package com.lormetra.indicators.ssdataprovider

import com.android.stemexeframework.StemexeDataProvider
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.ActivityBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The boards this module offers the other modules: for a user id, the boards (teams) the user is on, each with the
 * board's jobs and tactics below it.
 */
class SSDataProvider {

    fun getSSDataProvider(providerType: String, callback: (ArrayList<StemexeDataProvider>) -> Unit) {
        val preference = IndicatorPreference.getInstance()
        val provider = StemexeDataProvider("SimpleStrata", "com.simplestrata.com", "1", PROVIDER_ID, providerType)
        // An empty organization id is stored as null rather than as an empty string.
        provider.tenatId = preference.sSOrganizationId.takeIf { it.isNotEmpty() }
        provider.onGetProviderData = { userId, onData ->
            RestClient.getClient().searchForBoards(token(), "", userId.toIntOrNull())
                .enqueue(ListCallback(onData) { board ->
                    StemexeProviderData(board.id.toString(), board.getSafeName()).apply {
                        // A non-numeric boardId becomes null in the request; tactics use the same
                        // id and name mapping as boards.
                        onGetData = { boardId, onTactics ->
                            RestClient.getClient().getTacticsByBoard(token(), boardId.toIntOrNull(), emptyList())
                                .enqueue(ListCallback(onTactics) { StemexeProviderData(it.id.toString(), it.getSafeName()) })
                        }
                    }
                })
        }
        callback(arrayListOf(provider))
    }

    /**
     * The token is read again for each request, so a token stored after the provider was built is
     * still used.
     */
    private fun token() = IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")

    private class ListCallback(
        private val onData: (ArrayList<StemexeProviderData>, String) -> Unit,
        private val map: (ActivityBoardResponse) -> StemexeProviderData
    ) : Callback<MainResponse<List<ActivityBoardResponse>>> {
        override fun onResponse(call: Call<MainResponse<List<ActivityBoardResponse>>>, response: Response<MainResponse<List<ActivityBoardResponse>>>) {
            val body = response.body()
            // A null body or result gives an empty list, and a null body also gives an empty
            // message.
            val list = body?.responseResult.orEmpty().mapTo(ArrayList()) { map(it) }
            onData(list, body?.responseMessage ?: "")
        }

        override fun onFailure(call: Call<MainResponse<List<ActivityBoardResponse>>>, t: Throwable) {
            // A network failure reports an empty list along with the throwable's message.
            onData(ArrayList(), t.message ?: "")
        }
    }

    companion object {
        const val PROVIDER_ID = "SS"
    }
}
