/*
 * Reacts to the change-icon popup by sending an icon-type update for the response's id and
 * recording the same type on the fragment. Each of the four handlers uses one fixed code, and the
 * fragment field is written right after the request is issued, without waiting for its result.
 */
package net.renralix.app.home.ui.fragment.home

import net.renralix.app.commonlibs.base.interfaces.dialog.HomeMoreChangeIconPopupCallback
import net.renralix.app.commonlibs.basebean.request.article.UpdateIconTypeRequest
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse

class ChangeIconCallback(private val fragment: HomeTreeFragment, private val response: TreeListResponse) :
    HomeMoreChangeIconPopupCallback {

    override fun inChangeBranch() {
        fragment.articleViewModel.postApiUpdateIconType(fragment.bindToLifecycle(), UpdateIconTypeRequest(response.id, 20))
        // Keeps the fragment's fruitIconType equal to the code just sent.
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
