/*
 * Handles the four icon choices that the more popup offers for one tree node. Each choice posts an
 * icon-type update for response.id through the article view model, bound to the fragment's
 * lifecycle. It then stores the same code in fragment.fruitIconType.
 */
package net.renralix.app.home.ui.fragment

import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMoreChangeIconPopupCallback
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

class MorePopupChangeIconCallback(val fragment: TreeListFragment, val response: TreeListResponse) : HomeMoreChangeIconPopupCallback {

    override fun inChangeBranch() {
        fragment.articleViewModel.postApiUpdateIconType(fragment.bindToLifecycle(), UpdateIconTypeRequest(response.id, 20))
        // The field is set in the same call rather than in a response handler, and it must match
        // the value sent in the request above.
        fragment.fruitIconType = 20
    }

    override fun inChangeForest() {
        fragment.articleViewModel.postApiUpdateIconType(fragment.bindToLifecycle(), UpdateIconTypeRequest(response.id, 2))
        fragment.fruitIconType = 2
    }

    override fun inChangeFruit() {
        fragment.articleViewModel.postApiUpdateIconType(fragment.bindToLifecycle(), UpdateIconTypeRequest(response.id, 0))
        fragment.fruitIconType = 0
    }

    override fun inChangeTree() {
        fragment.articleViewModel.postApiUpdateIconType(fragment.bindToLifecycle(), UpdateIconTypeRequest(response.id, 99))
        fragment.fruitIconType = 99
    }
}
