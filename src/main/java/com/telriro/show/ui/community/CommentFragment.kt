/*
 * Lets the user write and publish a comment on a resource named by navigation arguments. initViews
 * first copies those arguments into fields. It then wires the close icon and a text watcher that
 * enables the publish button only for non-empty text. The publish click sends the text through
 * CommentViewModel and leaves the screen once a result arrives. Finally it focuses the input and
 * toggles the soft keyboard.
 */
package com.telriro.show.ui.community

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.telriro.show.databinding.FragmentCommentBinding
import com.telriro.show.model.user.UserSession
import com.telriro.show.ui.base.BaseBindingFragment
import me.drakeet.support.toast.ToastCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentFragment : BaseBindingFragment<FragmentCommentBinding>() {

  private val user: UserSession by inject()

  private val viewModel: CommentViewModel by viewModel()

  /**
   * Set in initViews from the navigation arguments; reading it before initViews runs throws,
   * because it is lateinit.
   */
  private lateinit var resId: String
  private lateinit var resType: String
  private var official: Boolean? = false

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    FragmentCommentBinding.inflate(inflater)

  override fun onReady() {
  }

  override fun initViews() {
    val args = arguments?.let { CommentFragmentArgs.fromBundle(it) }
    // When arguments is null, toString on the null value gives the literal text "null", so resId
    // and resType are always assigned here.
    resId = args?.resId.toString()
    resType = args?.resType.toString()
    // Becomes null, not false, when no arguments were passed.
    official = args?.isOfficial

    binding.ivClose.setOnClickListener {
      findNavController().g()
    }
    binding.editComment.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      // Empty text dims the publish button to half opacity and disables it; any character restores
      // full opacity and enables it.
      override fun afterTextChanged(s: Editable?) {
        s ?: return
        binding.tvPublish.alpha = if (s.isEmpty()) 0.5f else 1.0f
        binding.tvPublish.isEnabled = !s.isEmpty()
      }

    })

    binding.tvPublish.setOnClickListener {
      val content = binding.editComment.text.toString()
      // The click repeats the empty check itself and shows a short toast instead of sending.
      if (content.isEmpty()) {
        ToastCompat.makeText(requireContext(), "请输入您想说的话", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }

      // The score is always sent as 5, with the uuid from the session token.
      viewModel.requestComment(
        content,
        uuid = user.token().tokenUuid.toString(),
        moduleType = resType,
        resourceId = resId,
        official = official,
        score = 5
      ).observe(viewLifecycleOwner, object : Observer<Any?> {
        // Observed on viewLifecycleOwner, so updates stop once this view is destroyed; on a result
        // the fragment toasts it and goes back.
        override fun onChanged(data: Any?) {
          data.handleData().onResult {
            requireContext().toastSuccess(it)
            requireActivity().onBackPressed()
          }
        }
      })

    }

    // Focus goes to the input first so that the keyboard toggled below types into it.
    binding.editComment.requestFocus()
    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
      .let { it as InputMethodManager }
      .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
  }
}
