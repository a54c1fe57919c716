/*
 * Shows the device contacts grouped under the letters A–Z plus "#" and lets the user pick one,
 * which is returned to the calling activity as the result. Loading starts only after READ_CONTACTS
 * is granted: initIndexRv builds the key list and reads contacts, and setData groups them into
 * addressBookList, which freshAdapter binds to the contact list and the side index. Tapping an
 * index key scrolls the contact list to that group, and scrolling the contact list reports the top
 * group's key back to the index adapter. Typing in the search box filters allList by name and
 * regroups through setData.
 */
package com.telredex.linker.ui.activity_.customer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.master.permissionhelper.PermissionHelper
import com.telredex.linker.R
import com.telredex.linker.diyview.CenteredEditText
import com.telredex.linker.ui.activity_.customer.adapter.AddressBookAdapter
import com.telredex.linker.ui.activity_.customer.adapter.AddressBookIndexAdapter
import com.telredex.linker.ui.activity_.customer.bean.PhoneBean
import com.telredex.linker.ui.activity_.customer.bean.PhoneContact
import com.telredex.linker.ui.activity_.customer.utils.PhoneUtil
import com.telredex.linker.ui.base.activity.BaseActivity_
import com.telredex.linker.ui.presenter.EmptyPresenter
import com.telredex.linker.ui.view.EmptyView
import com.telredex.linker.utils.utils.MyPermissionUtils

class AddressBookActivity :BaseActivity_<EmptyView, EmptyPresenter>() {
    private val etSearch by lazy { findViewById<CenteredEditText>(R.id.et_search) }

    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }

    private val rvIndex by lazy { findViewById<RecyclerView>(R.id.rv_index) }

    override fun initData() {
        tv_title?.text = "通讯录"
        checkPermissions()
    }

    /**
     * Results come back through onRequestPermissionsResult below, which must forward them to
     * permissionHelper or no callback fires. A plain denial does nothing, so the list stays empty.
     */
    fun checkPermissions() {
        permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.READ_CONTACTS), 100).apply {
                    request(object : PermissionHelper.PermissionCallback {
                        override fun onPermissionGranted() {
                            initIndexRv()
                        }
                        override fun onIndividualPermissionGranted(grantedPermission: Array<out String>?) {
                        }

                        override fun onPermissionDenied() {
                                }

                        // Only this path offers the settings dialog.
                        override fun onPermissionDeniedBySystem() {
                            NeverAskAgain()
                        }
                    })
                }
    }

    fun NeverAskAgain() {
        AlertDialog.Builder(this)
                .setMessage(R.string.permission_address_book)
                .setNegativeButton("暂不开启",{ dialog, which-> dialog.dismiss()})
                .setPositiveButton("去设置", { dialog, which ->
                    dialog.dismiss()
                    MyPermissionUtils.gotoPermission(this)
                })
                .create().show()
    }

    /**
     * Request code 100 from checkPermissions is matched by the helper, not here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Holds the 27 group keys in display order; "#" last catches every contact whose index is not
     * a letter.
     */
    internal var keyList = ArrayList<String>()
    /**
     * Only non-empty groups, in keyList order; its positions are the contact list's positions.
     */
    var addressBookList = ArrayList<PhoneContact>()
    /**
     * Unfiltered contacts; the search filter reads from it and never changes it.
     */
    var allList = ArrayList<PhoneBean>()

    private fun initIndexRv() {
        keyList.clear()
        keyList.add("A")
        keyList.add("B")
        keyList.add("C")
        keyList.add("D")
        keyList.add("E")
        keyList.add("F")
        keyList.add("G")
        keyList.add("H")
        keyList.add("I")
        keyList.add("J")
        keyList.add("K")
        keyList.add("L")
        keyList.add("M")
        keyList.add("N")
        keyList.add("O")
        keyList.add("P")
        keyList.add("Q")
        keyList.add("R")
        keyList.add("S")
        keyList.add("T")
        keyList.add("U")
        keyList.add("V")
        keyList.add("W")
        keyList.add("X")
        keyList.add("Y")
        keyList.add("Z")
        keyList.add("#")
        val util = PhoneUtil(this)
        try {
            // Any exception here, including a failed cast, closes the activity instead of showing
            // a partial list.
            allList = util.phone as ArrayList<PhoneBean>
            setData(util.phone)
        } catch (e: Exception) {
            finish()
        }


    }

    /**
     * Cleared and refilled in place rather than replaced, so the instance passed to
     * AddressBookAdapter in freshAdapter stays the one this activity updates. For example,
     * contacts with indexes "B", "B" and "7" give two groups: B with two entries, then "#" with
     * one.
     */
    private fun setData(list: List<PhoneBean>) {
        addressBookList.clear()
        for (s in keyList) {
            val tempList = ArrayList<PhoneBean>()
            for (phoneBean in list) {
                if ("#" == s) {
                    if (!PhoneUtil.isLetter(phoneBean.index)) {
                        tempList.add(phoneBean)
                    }
                } else {
                    if (phoneBean.index == s) {
                        tempList.add(phoneBean)
                    }
                }
            }
            val phoneContact = PhoneContact(s, tempList)
            // Keys with no contacts get no group, so positions in addressBookList skip them.
            if (tempList.size > 0) {
                addressBookList.add(phoneContact)
            }
        }
        freshAdapter()
    }

    var indexAdapter: AddressBookIndexAdapter? = null
    var adapter: AddressBookAdapter? = null
    /**
     * The first call builds both adapters and listeners; later calls only notify, so listeners are
     * never added twice.
     */
    private fun freshAdapter() {
        if (indexAdapter == null) {
            rvIndex.layoutManager = LinearLayoutManager(this)
            // "A" is the key the index adapter starts with, before any scroll reports another.
            indexAdapter = AddressBookIndexAdapter(this, keyList, "A")
            indexAdapter?.setOnItemClickListener(object : AddressBookIndexAdapter.OnItemClicklistener {
                override fun onItemClick(index: String) {
                    moveToPosition(rv, getPositionByIndex(index))
                }

            })
            rvIndex.adapter = indexAdapter
        } else {
            indexAdapter?.notifyDataSetChanged()
        }
        if (adapter == null) {
            val manager = LinearLayoutManager(this)
            rv.layoutManager = manager
            adapter = AddressBookAdapter(this, addressBookList)
            adapter?.setOnItemClickListener(object : AddressBookAdapter.OnItemClicklistener {
                override fun onItemClick(phoneBean: PhoneBean) {
                    // The chosen contact goes back under the extra "phoneBean" with RESULT_OK, and
                    // this activity closes.
                    val intent = Intent()
                    intent.putExtra("phoneBean", phoneBean)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Each adapter position is read as one entry of addressBookList; the check
                    // below skips the -1 returned when nothing is visible.
                    val firstVisibleItem = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (indexAdapter != null && firstVisibleItem >= 0) {
                        indexAdapter?.setText(addressBookList[firstVisibleItem].key)
                    }

                }
            })
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * -1 is skipped; scrollToPositionWithOffset with offset 0 puts the item at the very top, which
     * scrollToPosition alone does not promise.
     */
    private fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        if (position != -1) {
            mRecyclerView.scrollToPosition(position)
            val manger = mRecyclerView.layoutManager as LinearLayoutManager
            manger.scrollToPositionWithOffset(position, 0)
        }
    }

    // Falls back to the nearest preceding key when the given key has no contacts
    private fun getPositionByIndex(index: String): Int {
        // A key with contacts maps straight to its group's position.
        for (i in addressBookList.indices) {
            if (addressBookList[i].key == index) {
                return i
            }
        }
        // If index is not in keyList at all, the search restarts from "A".
        var key = "A"
        for (i in keyList.indices) {
            if (keyList[i] == index) {
                if (i == 0) {
                    return 0
                } else {
                    key = keyList[i - 1]
                }
            }

        }
        // Each recursion moves one key earlier and stops at "A" with 0. With groups [A, D],
        // tapping "C" tries "B", then "A", and returns 0.
        return getPositionByIndex(key)
    }

    override fun initListener() {
        etSearch.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Empty text restores the full grouped list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) setData(allList)
                else{
                    val temList=ArrayList<PhoneBean>()
                    for (i in allList.indices){
                       // String.contains is case-sensitive here, so "li" does not match "Li".
                       if (allList[i].name.contains(s.toString())) temList.add(allList[i])
                    }
                    setData(temList)
                }
            }
        })

    }

    var permissionHelper: PermissionHelper? = null
    override fun createPresenter(): EmptyPresenter = EmptyPresenter(this)

    override fun getLayoutId(): Int =R.layout.activity_address_book

}
