/*
 * Builds JSON request bodies for creating, deleting and renaming mail folders and for loading the
 * folder list. Each service call is handed to request, which reports its outcome into the matching
 * LiveData, so observers read results from createResult, deleteResult, renameResult or folderList.
 */
package app.folder.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ext.request
import app.net.Injector
import app.net.parseResult
import com.velrobex.meeting.ui.folder.bean.FolderListBean
import org.json.JSONObject
import app.base.BaseViewModel
import app.base.UiState

class FolderViewModel : BaseViewModel() {

    var createResult = MutableLiveData<UiState<Any>>()
    var deleteResult = MutableLiveData<UiState<Any>>()
    var renameResult = MutableLiveData<UiState<Any>>()

    fun createFolder(folderName : String) {
        val map = JSONObject()
        map.put("boxName", folderName)

        // The third argument to request is true for the three folder-changing calls and false for
        // the list load.
        request({ Injector.service.addMailbox(map.parseResult()) }, createResult, true)
    }

    fun deleteFolder(folderName : String) {
        val map = JSONObject()
        map.put("boxName", folderName)

        request({ Injector.service.deleteMailbox(map.parseResult()) }, deleteResult, true)
    }

    fun renameFolder(oldName :String,folderName: String) {
        val map = JSONObject()
        map.put("oldName", oldName)
        map.put("newName", folderName)
        request({ Injector.service.editMailbox(map.parseResult()) }, renameResult, true)
    }
    
    
    var folderList = MutableLiveData<UiState<FolderListBean>>()
    fun loadFolderList(){
        // The list request sends an empty JSON object as its body.
        val map = JSONObject()
        request({ Injector.service.getFolderList(map.parseResult()) }, folderList, false)
    }
}
