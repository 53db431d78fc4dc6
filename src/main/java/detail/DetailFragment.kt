package detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.storage.GameCache
import com.games.yikegames.R
import recommend.bindGameDetail

/**
 * The current game's detail (icon, name, tags, screenshots, description) as a fragment, the same
 * view the game menu's detail sheet shows; closing it removes the fragment.
 */
class DetailFragment : Fragment(R.layout.recommend_bottom) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current game, the layout stays unfilled.
        val game = GameCache.getCurrentGame() ?: return
        // The close button removes this fragment through the manager that holds it.
        bindGameDetail(view, game) { parentFragmentManager.beginTransaction().remove(this).commit() }
    }

    companion object {
        fun newInstance(): Fragment = DetailFragment()
    }
}
