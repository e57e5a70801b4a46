/*
 * Lets the user enter a payout account of type bank or UPI and save it. An Account instance bound
 * to the layout is the shared state: text watchers copy each field into it, the radio listener
 * sets its type and shows the matching inputs, and on load the first account returned by the view
 * model is passed to its update. Saving runs validate, which also blanks the fields of the other
 * type, and only then sends the account through the view model.
 */
package com.norderia.photoselling.view.account

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityBankAccountBinding
import com.norderia.photoselling.model.Account
import com.norderia.photoselling.network.Status
import android.view.View

class BankAccountActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBankAccountBinding
    private lateinit var viewModel: BankAccountViewModel

    /**
     * Created in onCreate and bound to the layout, then edited in place by the listeners and by
     * the fetched account; the same object is sent as the save payload.
     */
    lateinit var account: Account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_account)
        viewModel = ViewModelProvider(this).get(BankAccountViewModel::class.java)

        account = Account()
        binding.account = account

        init()
    }

    private fun init(){
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The listener is set before the bank button is checked, so checking it can set
        // account.type to BANK and hide the UPI input from the start.
        binding.rgAccount.setOnCheckedChangeListener(::onCheckedChangeListener)
        binding.rdbBank.isChecked = true

        watchTextChange(binding.etName)
        watchTextChange(binding.etAddress)
        watchTextChange(binding.etAccountNumber)
        watchTextChange(binding.etIFSCCode)
        watchTextChange(binding.etUpiId)

        // Runs once per onCreate; a fetched first account, if any, is applied to the bound
        // Account.
        getBankAccounts()
    }

    /**
     * Only btnSave is handled, and nothing is sent unless validate returns true.
     */
    fun onClick(view: View){
        when(view.id){
            R.id.btnSave -> if(validate()){
                addBankAccount()
            }
        }
    }

    private fun onCheckedChangeListener(rgAccount: RadioGroup, checkedId: Int){
        when(checkedId){
            R.id.rdbBank -> {
                account.type = "BANK"
                binding.ipLAccountNumber.visibility = View.VISIBLE
                binding.ipLIFSCCode.visibility = View.VISIBLE
                binding.ipLUpiId.visibility = View.GONE
            }
            R.id.rdbUPI -> {
                account.type = "UPI"
                binding.ipLUpiId.visibility = View.VISIBLE
                binding.ipLAccountNumber.visibility = View.GONE
                binding.ipLIFSCCode.visibility = View.GONE
            }
        }
    }

    private fun watchTextChange(editText: EditText){
        // Each edit overwrites one Account field, chosen by the view id, so the Account keeps the
        // latest text of every watched input without reading the views on save.
        editText.doAfterTextChanged {
            when(editText.id) {
                R.id.etName -> account.name = it.toString()
                R.id.etAddress -> account.address = it.toString()
                R.id.etAccountNumber -> account.accountNo = it.toString()
                R.id.etIFSCCode -> account.ifsc = it.toString()
                R.id.etUpiId -> account.vpa = it.toString()
            }
        }
    }

    /**
     * Checks the views rather than the Account, in a fixed order, and stops at the first empty
     * required field with its own toast. The account number and IFSC are required only when
     * rdbBank is checked, and the UPI id only when rdbUPI is.
     */
    private fun validate(): Boolean{
        if(TextUtils.isEmpty(binding.etName.text.toString())){
            Toast.makeText(this, R.string.empty_account_holder_name_msg, Toast.LENGTH_LONG).show()
            return false
        }

        if(TextUtils.isEmpty(binding.etAddress.text.toString())){
            Toast.makeText(this, R.string.empty_account_holder_address_msg, Toast.LENGTH_LONG).show()
            return false
        }

        if(binding.rdbBank.isChecked){
            if(TextUtils.isEmpty(binding.etAccountNumber.text.toString())){
                Toast.makeText(this, R.string.empty_account_number_msg, Toast.LENGTH_LONG).show()
                return false
            }
        }

        if(binding.rdbBank.isChecked){
            if(TextUtils.isEmpty(binding.etIFSCCode.text.toString())){
                Toast.makeText(this, R.string.empty_ifsc_code_msg, Toast.LENGTH_LONG).show()
                return false
            }
        }

        if(binding.rdbUPI.isChecked){
            if(TextUtils.isEmpty(binding.etUpiId.text.toString())){
                Toast.makeText(this, R.string.empty_upi_msg, Toast.LENGTH_LONG).show()
                return false
            }
        }

        // Blanks the fields of the type not chosen. For example, with type UPI, accountNo 123 and
        // ifsc ABC, both become empty while vpa is kept.
        account.vpa = if(account.type == "BANK") "" else account.vpa
        account.accountNo = if(account.type == "UPI") "" else account.accountNo
        account.ifsc = if(account.type == "UPI") "" else account.ifsc
        return true
    }

    private fun getBankAccounts(){
        viewModel.getBankAccounts().observe(this, Observer {
            when(it?.status){
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // Only the first account of a non-empty list is applied; an empty or null list
                    // leaves the form as entered.
                    if (!(it.data?.data ?: emptyList()).isNullOrEmpty()){
                        account.update(it.data?.data?.get(0))
                    }
                }
                Status.ERROR  -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    private fun addBankAccount(){
        viewModel.addBankAccount(account).observe(this, Observer {
            when(it?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // On success the message from the response body is shown, and the form is left
                    // as it is.
                    Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }
}
