/*
 * Translates between three kinds of keys used by the data-binding runtime: a layout resource id,
 * the string tag on an inflated root view, and a numeric binding-variable id. A typical path
 * starts with a root view's tag. getLayoutId turns that tag into an R.layout id, and getDataBinder
 * then passes the id to the static bind(view, component) of the one generated binding class that
 * matches it. Unknown input ends the chain without an exception, because getLayoutId yields 0 and
 * getDataBinder yields null for that 0. The only shared data is the static name array behind
 * convertBrIdToString. The layout mappings exist only as switch labels, so a layout that appears
 * in one switch but not the other breaks the tag-to-binding chain at that step.
 */
package android.databinding;

import android.view.View;

import com.ixtevo.test.databinding.ActivityServiceSettingsBinding;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.databinding.FragmentRankListBaseBizBinding;
import com.ixnetor.community.databinding.ActivityChoosePhotosBinding;
import com.ixnetor.community.databinding.ActivityChooseZhaiyouBinding;
import com.ixnetor.community.databinding.ActivityHongBaoDetailBinding;
import com.ixnetor.community.databinding.ActivityMainBinding;
import com.ixnetor.community.databinding.ActivityPhotoPreviewBinding;
import com.ixnetor.community.databinding.ActivityPhotoViewBinding;
import com.ixnetor.community.databinding.ActivitySplashBinding;
import com.ixnetor.community.databinding.DialogBindingAccountOfNomalBinding;
import com.ixnetor.community.databinding.DialogFragmentDataLoadingLayoutBinding;
import com.ixnetor.community.databinding.FamilyLeaderLayoutBinding;
import com.ixnetor.community.databinding.FragmentAddFriendBinding;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBinding;
import com.ixnetor.community.databinding.FragmentAfterRegisterAnchorRecommendBinding;
import com.ixnetor.community.databinding.FragmentAfterRegisterBinding;
import com.ixnetor.community.databinding.FragmentAlbumBinding;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBinding;
import com.ixnetor.community.databinding.FragmentAlbumSelectBinding;
import com.ixnetor.community.databinding.FragmentBuyDiamondListBinding;
import com.ixnetor.community.databinding.FragmentBuyGemstoneBinding;
import com.ixnetor.community.databinding.FragmentCareaboutLiveContainerLayoutBinding;
import com.ixnetor.community.databinding.FragmentCharmYesterdayBinding;
import com.ixnetor.community.databinding.FragmentChatExpressionBinding;
import com.ixnetor.community.databinding.FragmentChatExpressionEmojBinding;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBinding;
import com.ixnetor.community.databinding.FragmentChatSendPicBinding;
import com.ixnetor.community.databinding.FragmentChooseCityBinding;
import com.ixnetor.community.databinding.FragmentChooseVideoFromLocalLayoutBinding;
import com.ixnetor.community.databinding.FragmentCommandHongbaoBinding;
import com.ixnetor.community.databinding.FragmentCommonHongbaoBinding;
import com.ixnetor.community.databinding.FragmentContactBinding;
import com.ixnetor.community.databinding.FragmentDefriendedListBinding;
import com.ixnetor.community.databinding.FragmentDewLayoutBinding;
import com.ixnetor.community.databinding.FragmentDiamondHongbaoBinding;
import com.ixnetor.community.databinding.FragmentEndLiveBinding;
import com.ixnetor.community.databinding.FragmentExchangeGemstoneLayoutBinding;
import com.ixnetor.community.databinding.FragmentExchangeGoldFireflyLayoutBinding;
import com.ixnetor.community.databinding.FragmentFensiListBinding;
import com.ixnetor.community.databinding.FragmentFireflyLayoutBinding;
import com.ixnetor.community.databinding.FragmentForgetPwdBinding;
import com.ixnetor.community.databinding.FragmentFriendInvitationBinding;
import com.ixnetor.community.databinding.FragmentGashTypeBinding;
import com.ixnetor.community.databinding.FragmentGivingHongbaoBinding;
import com.ixnetor.community.databinding.FragmentHbDetailBinding;
import com.ixnetor.community.databinding.FragmentHomePageRoomMainBinding;
import com.ixnetor.community.databinding.FragmentKefuChatBinding;
import com.ixnetor.community.databinding.FragmentLanguageBinding;
import com.ixnetor.community.databinding.FragmentLiveBaseBinding;
import com.ixnetor.community.databinding.FragmentLivelistContainerPageBinding;
import com.ixnetor.community.databinding.FragmentLivelistItemPageBinding;
import com.ixnetor.community.databinding.FragmentMainBinding;
import com.ixnetor.community.databinding.FragmentMainLeftMenuBinding;
import com.ixnetor.community.databinding.FragmentMemberBaseLayoutBinding;
import com.ixnetor.community.databinding.FragmentModifyPasswordBinding;
import com.ixnetor.community.databinding.FragmentMyDiamondBinding;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBinding;
import com.ixnetor.community.databinding.FragmentMyinfoFriendLayoutBinding;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorBinding;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorContainerBinding;
import com.ixnetor.community.databinding.FragmentObsLiveGuidanceBinding;
import com.ixnetor.community.databinding.FragmentOfficialVerifyLayoutBinding;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBinding;
import com.ixnetor.community.databinding.FragmentPayResultBinding;
import com.ixnetor.community.databinding.FragmentPhoneNumberBindLayoutBinding;
import com.ixnetor.community.databinding.FragmentPreviewPhotoBinding;
import com.ixnetor.community.databinding.FragmentPrivacySettingLayoutBinding;
import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.databinding.FragmentRankListDialogBinding;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBinding;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBinding;
import com.ixnetor.community.databinding.FragmentRealNameApproveAlipayBinding;
import com.ixnetor.community.databinding.FragmentRealNameApproveIdPhotoBinding;
import com.ixnetor.community.databinding.FragmentRealNameApproveSubmitInfoBinding;
import com.ixnetor.community.databinding.FragmentRecorderBinding;
import com.ixnetor.community.databinding.FragmentRecordingLayoutBinding;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBinding;
import com.ixnetor.community.databinding.FragmentRegisterInputPwdBinding;
import com.ixnetor.community.databinding.FragmentRegisterNicknameBinding;
import com.ixnetor.community.databinding.FragmentReportLayoutBinding;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBinding;
import com.ixnetor.community.databinding.FragmentSearchFriendBinding;
import com.ixnetor.community.databinding.FragmentSettingBinding;
import com.ixnetor.community.databinding.FragmentSexFilterDialogBinding;
import com.ixnetor.community.databinding.FragmentSingleChatCallBinding;
import com.ixnetor.community.databinding.FragmentSingleChatModifyLayoutBinding;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseContainerLayoutBinding;
import com.ixnetor.community.databinding.FragmentSingleLiveBaseLayoutBinding;
import com.ixnetor.community.databinding.FragmentSingleLiveSetLayoutBinding;
import com.ixnetor.community.databinding.FragmentSingleUserInfoBinding;
import com.ixnetor.community.databinding.FragmentStartLivingBinding;
import com.ixnetor.community.databinding.FragmentStreamSettingsBinding;
import com.ixnetor.community.databinding.FragmentTakecareLayoutBinding;
import com.ixnetor.community.databinding.FragmentTaskBinding;
import com.ixnetor.community.databinding.FragmentTestLatLngBinding;
import com.ixnetor.community.databinding.FragmentThemeLiveBinding;
import com.ixnetor.community.databinding.FragmentTransferChatLayoutBinding;
import com.ixnetor.community.databinding.FragmentUserGuideBinding;
import com.ixnetor.community.databinding.FragmentUserIdLoginBinding;
import com.ixnetor.community.databinding.FragmentUserPhoneLoginBinding;
import com.ixnetor.community.databinding.FragmentUserVerifyBinding;
import com.ixnetor.community.databinding.FragmentUserVerifyResultBinding;
import com.ixnetor.community.databinding.FragmentVerifyBinding;
import com.ixnetor.community.databinding.FragmentVideoVerifyLayoutBinding;
import com.ixnetor.community.databinding.FragmentVipLayoutBinding;
import com.ixnetor.community.databinding.FragmentVoiceVerifyLayoutBinding;
import com.ixnetor.community.databinding.FragmentWebviewBinding;
import com.ixnetor.community.databinding.FragmentYbHongbaoNoticeSettingBinding;
import com.ixnetor.community.databinding.FragmentYbSingleLiveCallRecordBinding;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBinding;
import com.ixnetor.community.databinding.FragmentYzSystemMessageBinding;
import com.ixnetor.community.databinding.FragmentZhaiRelatedMainBinding;
import com.ixnetor.community.databinding.FragmentZhaiXinBinding;
import com.ixnetor.community.databinding.FragmentZhaiyouApplyBinding;
import com.ixnetor.community.databinding.FragmentZhaiyouBinding;
import com.ixnetor.community.databinding.FragmentZoneAnchorCreditBinding;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayoutBinding;
import com.ixnetor.community.databinding.FragmentZoneDefendLayoutBinding;
import com.ixnetor.community.databinding.FragmentZoneInfoEditBinding;
import com.ixnetor.community.databinding.FragmentZonePhotoLayoutBinding;
import com.ixnetor.community.databinding.FragmentZoneRankCharmBinding;
import com.ixnetor.community.databinding.FragmentZoneRankListBaseBinding;
import com.ixnetor.community.databinding.FragmentZoneRankRichBinding;
import com.ixnetor.community.databinding.FragmentZoneVideoLayoutBinding;
import com.ixnetor.community.databinding.FragmentZoneVideoListLayoutBinding;
import com.ixnetor.community.databinding.FragmentZoneVideoplayLayoutBinding;
import com.ixnetor.community.databinding.FragmentZuojiaWarehouseBinding;
import com.ixnetor.community.databinding.FraviewGmentFamliyDetailHeadBinding;
import com.ixnetor.community.databinding.ItemAnchorReconmmendGridviewViewBinding;
import com.ixnetor.community.databinding.ItemCareLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemCarePrivateLiveLayoutOnlineBinding;
import com.ixnetor.community.databinding.ItemCareSingleLiveLineOffLayoutBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewForeignBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewMultiColumnBinding;
import com.ixnetor.community.databinding.ItemHotLiveRecyclerviewThemeBinding;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignBinding;
import com.ixnetor.community.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBinding;
import com.ixnetor.community.databinding.ItemLanguageBinding;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBinding;
import com.ixnetor.community.databinding.ItemNearbyLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemNewShowLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemNewestLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemRecommandedAnchorViewBinding;
import com.ixnetor.community.databinding.ItemSamecityVoiceLiveLayoutBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageBlackBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageGiftFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageGiftToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageHongbaoFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageHongbaoToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageInviteCallToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageTipsFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageTransferFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageTransferToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceCallFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceCallToBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceFromBinding;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceToBinding;
import com.ixnetor.community.databinding.ItemThemeLiveRecyclerviewBinding;
import com.ixnetor.community.databinding.ItemZoneFensiLayoutBinding;
import com.ixnetor.community.databinding.ItemZonePhotoAlbumAddphotoIconviewLayoutBinding;
import com.ixnetor.community.databinding.ItemZoneVideosLayoutBinding;
import com.ixnetor.community.databinding.ItemZoneVideosThumbLayoutBinding;
import com.ixnetor.community.databinding.LayoutChatBottomSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutChatCallVideoTopSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutChatCallVoiceTopSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutChatInputBinding;
import com.ixnetor.community.databinding.LayoutChatInputSingleShatByLiveroomViewBinding;
import com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding;
import com.ixnetor.community.databinding.LayoutChatKefuBottomBinding;
import com.ixnetor.community.databinding.LayoutChatKefuMainBinding;
import com.ixnetor.community.databinding.LayoutChatKefuPanelBinding;
import com.ixnetor.community.databinding.LayoutChatKefuTopBinding;
import com.ixnetor.community.databinding.LayoutChatMainSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutChatPanelSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutChatTopSingleChatViewBinding;
import com.ixnetor.community.databinding.LayoutEmptyListViewBinding;
import com.ixnetor.community.databinding.LayoutRecorderVideoAboveViewBinding;
import com.ixnetor.community.databinding.LayoutRevideoPreviewViewBinding;
import com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBinding;
import com.ixnetor.community.databinding.LayoutSlidingContentBinding;
import com.ixnetor.community.databinding.LayoutZoneInfoEditBottomBinding;
import com.ixnetor.community.databinding.LayoutZoneInfoEditMidBinding;
import com.ixnetor.community.databinding.LayoutZoneInfoEditTopBinding;
import com.ixnetor.community.databinding.PayTypeLayoutBinding;
import com.ixnetor.community.databinding.PopupRemarkBinding;
import com.ixnetor.community.databinding.RecyclerItemLocationBinding;
import com.ixnetor.community.databinding.VerifyMobileBinding;
import com.ixnetor.community.databinding.ViewAnchorCreditHeadBinding;
import com.ixnetor.community.databinding.ViewAnchorViewpagerLayoutBinding;
import com.ixnetor.community.databinding.ViewCareLiveItemDividerBinding;
import com.ixnetor.community.databinding.ViewChooseLcoalvideoItemLayoutBinding;
import com.ixnetor.community.databinding.ViewLiveAnimationStatusLayoutBinding;
import com.ixnetor.community.databinding.ViewMyinfoHeaderLayoutBinding;
import com.ixnetor.community.databinding.ViewMyinfoViewContentLayoutBinding;
import com.ixnetor.community.databinding.ViewNicknameAndLevelLayoutBinding;
import com.ixnetor.community.databinding.ViewRankTop3Binding;
import com.ixnetor.community.databinding.ViewSexLayoutBinding;
import com.ixnetor.community.databinding.ViewSingleChatMainLayoutBinding;
import com.ixnetor.community.databinding.ViewTaskLayoutBinding;
import com.ixnetor.community.databinding.ViewUpdateLevelLayoutBinding;
import com.ixnetor.community.databinding.ViewVerifyNameApproveSuccessBinding;
import com.ixnetor.community.databinding.ViewZoneContentItemLayoutBinding;
import com.ixnetor.community.databinding.ViewZonePageContentVersionBinding;
import com.ixnetor.community.databinding.ViewZonePageHeaderVersionBinding;
import com.ixnetor.community.databinding.ViewZuojiaWarehouseItemBinding;

/**
 * Dispatches layout ids and view tags to binding classes, and binding-variable ids to their names.
 * Every lookup is a pure function of its arguments, so one instance can be shared freely. Adding a
 * binding layout means adding a case in getDataBinder, a matching hash case in getLayoutId, and an
 * import.
 */
class DataBinderMapper {
  /**
   * This value is kept as the minimum platform API level these bindings are meant for. Nothing
   * else in this class reads it.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * The constructor is empty because the mapper keeps no per-instance state. All of its lookups
   * depend only on constants and on the static key array.
   */
  public DataBinderMapper() {
  }

  /**
   * Creates the binding object for a single root view inflated from the given layout id, passing
   * the DataBindingComponent through to that binding's bind method. Only layout ids listed here
   * return a binding. Any other id, including 0 from getLayoutId, falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The switch runs on resource ids, so each case label has to be a compile-time constant from
    // R.layout. Every layout here has exactly one case, and each case returns the binding class
    // that matches that layout.
    switch(layoutId) {
                // Every case returns directly, so the braces only scope each case and no case can
                // fall through into the next one.
                case R.layout.activity_choose_photos: {
          // The first single-view case. Whatever bind returns comes back typed as ViewDataBinding,
          // so a caller that needs ActivityChoosePhotosBinding's own members must cast it. That
          // cast only holds when layoutId was R.layout.activity_choose_photos.
          return ActivityChoosePhotosBinding.bind(view, bindingComponent);
        }
        // activity_choose_zhaiyou, fragment_zhaiyou and fragment_zhaiyou_apply are three separate
        // ids with three separate cases. The shared word in their names links nothing in this
        // switch.
        case R.layout.activity_choose_zhaiyou: {
          return ActivityChooseZhaiyouBinding.bind(view, bindingComponent);
        }
        // The id alone picks the binding class, and the view is handed to bind exactly as
        // received. Nothing in this method checks that the view's tree was really inflated from
        // activity_hong_bao_detail.
        case R.layout.activity_hong_bao_detail: {
          return ActivityHongBaoDetailBinding.bind(view, bindingComponent);
        }
        // activity_main and fragment_main are different ids, and both are listed. Passing one
        // where the other was meant yields the other binding class rather than null.
        case R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        // activity_photo_preview, activity_photo_view, fragment_album_preview and
        // fragment_preview_photo each have their own case. Layouts with similar names never share
        // a binding class here.
        case R.layout.activity_photo_preview: {
          return ActivityPhotoPreviewBinding.bind(view, bindingComponent);
        }
        // Each case block only calls bind and returns. No binding object is kept or reused by the
        // mapper between calls.
        case R.layout.activity_photo_view: {
          return ActivityPhotoViewBinding.bind(view, bindingComponent);
        }
        // This layout's binding class lives in a different package from most of the others, but
        // its id still comes from the same R class, so it is dispatched here like the rest.
        case R.layout.activity_service_settings: {
          return ActivityServiceSettingsBinding.bind(view, bindingComponent);
        }
        // A switch on an int jumps straight to the matching label, so the position of
        // activity_splash in the list does not affect which case runs or how quickly it is found.
        case R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
        // The binding class name keeps the layout's spelling exactly, so
        // dialog_binding_account_of_nomal pairs with DialogBindingAccountOfNomalBinding. Renaming
        // the layout file means renaming the class and this label together.
        case R.layout.dialog_binding_account_of_nomal: {
          return DialogBindingAccountOfNomalBinding.bind(view, bindingComponent);
        }
        // Dialog layouts go through the same switch as activities and fragments. getDataBinder
        // makes no distinction based on where a layout is shown.
        case R.layout.dialog_fragment_data_loading_layout: {
          return DialogFragmentDataLoadingLayoutBinding.bind(view, bindingComponent);
        }
        // family_leader_layout has no activity, fragment or item prefix. That changes nothing
        // here, because the label is just the resource id constant.
        case R.layout.family_leader_layout: {
          return FamilyLeaderLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_add_friend and fragment_add_friend_verify_info are distinct ids. getLayoutId
        // maps a tag to only one of them, because equals compares the whole string, not a prefix.
        case R.layout.fragment_add_friend: {
          return FragmentAddFriendBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_add_friend_verify_info: {
          return FragmentAddFriendVerifyInfoBinding.bind(view, bindingComponent);
        }
        // fragment_after_register and fragment_after_register_anchor_recommend also have separate
        // cases, so the longer name never lands on the shorter one's binding.
        case R.layout.fragment_after_register: {
          return FragmentAfterRegisterBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_after_register_anchor_recommend: {
          return FragmentAfterRegisterAnchorRecommendBinding.bind(view, bindingComponent);
        }
        // This is one of three album layouts (album, album_preview, album_select), each dispatched
        // on its own id.
        case R.layout.fragment_album: {
          return FragmentAlbumBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_album_preview: {
          return FragmentAlbumPreviewBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_album_select: {
          return FragmentAlbumSelectBinding.bind(view, bindingComponent);
        }
        // fragment_buy_diamond_list and fragment_buy_gemstone are separate ids, each mapped to its
        // own binding class.
        case R.layout.fragment_buy_diamond_list: {
          return FragmentBuyDiamondListBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_buy_gemstone: {
          return FragmentBuyGemstoneBinding.bind(view, bindingComponent);
        }
        // The view argument is the root of the inflated layout. For a container layout like this
        // one, only that root is passed, not any child fragment's view.
        case R.layout.fragment_careabout_live_container_layout: {
          return FragmentCareaboutLiveContainerLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_charm_yesterday: {
          return FragmentCharmYesterdayBinding.bind(view, bindingComponent);
        }
        // fragment_chat_expression, fragment_chat_expression_emoj and
        // fragment_chat_kefu_expression are three distinct ids. A layout id for any one of them
        // reaches only its own binding.
        case R.layout.fragment_chat_expression: {
          return FragmentChatExpressionBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_chat_expression_emoj: {
          return FragmentChatExpressionEmojBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_chat_kefu_expression: {
          return FragmentChatKefuExpressionBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_chat_send_pic: {
          return FragmentChatSendPicBinding.bind(view, bindingComponent);
        }
        // Reaching this case requires the exact R.layout.fragment_choose_city value. An id from
        // another R class that happens to hold a different number does not match it.
        case R.layout.fragment_choose_city: {
          return FragmentChooseCityBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_choose_video_from_local_layout: {
          return FragmentChooseVideoFromLocalLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_command_hongbao and fragment_common_hongbao differ by only a few letters, but
        // they are separate resources with separate labels and bindings.
        case R.layout.fragment_command_hongbao: {
          return FragmentCommandHongbaoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_common_hongbao: {
          return FragmentCommonHongbaoBinding.bind(view, bindingComponent);
        }
        // The bindingComponent is forwarded unchanged to bind. This method neither reads it nor
        // replaces it, whatever its value.
        case R.layout.fragment_contact: {
          return FragmentContactBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_defriended_list: {
          return FragmentDefriendedListBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_dew_layout: {
          return FragmentDewLayoutBinding.bind(view, bindingComponent);
        }
        // Several red-packet layouts appear in this switch (diamond_hongbao, giving_hongbao,
        // hb_detail, activity_hong_bao_detail). Each is resolved by its own id, with no shared
        // fallback.
        case R.layout.fragment_diamond_hongbao: {
          return FragmentDiamondHongbaoBinding.bind(view, bindingComponent);
        }
        // After this return, no later case can run for R.layout.fragment_end_live, because the
        // method leaves at the first matching label.
        case R.layout.fragment_end_live: {
          return FragmentEndLiveBinding.bind(view, bindingComponent);
        }
        // fragment_exchange_gemstone_layout and fragment_exchange_gold_firefly_layout are separate
        // ids. The same holds for fragment_firefly_layout further down.
        case R.layout.fragment_exchange_gemstone_layout: {
          return FragmentExchangeGemstoneLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_exchange_gold_firefly_layout: {
          return FragmentExchangeGoldFireflyLayoutBinding.bind(view, bindingComponent);
        }
        // A list layout binds its root view only. The rows inside it are bound separately through
        // their own item_ cases when those rows are inflated.
        case R.layout.fragment_fensi_list: {
          return FragmentFensiListBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_firefly_layout: {
          return FragmentFireflyLayoutBinding.bind(view, bindingComponent);
        }
        // Login and account-recovery screens (forget_pwd, modify_password, user_id_login,
        // user_phone_login) are separate layouts with separate cases.
        case R.layout.fragment_forget_pwd: {
          return FragmentForgetPwdBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_friend_invitation: {
          return FragmentFriendInvitationBinding.bind(view, bindingComponent);
        }
        // fragment_gash_type is used exactly as written. Its label and binding class name must
        // keep that spelling for the case to compile and match.
        case R.layout.fragment_gash_type: {
          return FragmentGashTypeBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_giving_hongbao: {
          return FragmentGivingHongbaoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_hb_detail: {
          return FragmentHbDetailBinding.bind(view, bindingComponent);
        }
        // A layout id that belongs to a non-layout resource type never matches, because every
        // label here is an R.layout constant.
        case R.layout.fragment_home_page_room_main: {
          return FragmentHomePageRoomMainBinding.bind(view, bindingComponent);
        }
        // fragment_kefu_chat has its own case, and so do the layout_chat_kefu_* parts listed
        // later. Binding the outer screen does not bind those parts through this method.
        case R.layout.fragment_kefu_chat: {
          return FragmentKefuChatBinding.bind(view, bindingComponent);
        }
        // fragment_language and item_language are different ids. The screen and its row each have
        // their own binding class.
        case R.layout.fragment_language: {
          return FragmentLanguageBinding.bind(view, bindingComponent);
        }
        // fragment_live_base, fragment_livelist_container_page and fragment_livelist_item_page are
        // three separate entries, even though the last two share the livelist prefix.
        case R.layout.fragment_live_base: {
          return FragmentLiveBaseBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_livelist_container_page: {
          return FragmentLivelistContainerPageBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_livelist_item_page: {
          return FragmentLivelistItemPageBinding.bind(view, bindingComponent);
        }
        // fragment_main and fragment_main_left_menu are distinct labels. Passing the menu's id
        // here returns FragmentMainLeftMenuBinding, not FragmentMainBinding.
        case R.layout.fragment_main: {
          return FragmentMainBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_main_left_menu: {
          return FragmentMainLeftMenuBinding.bind(view, bindingComponent);
        }
        // Each case returns the binding for exactly the layout named in its label. No case
        // delegates to another case or to a base class.
        case R.layout.fragment_member_base_layout: {
          return FragmentMemberBaseLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_modify_password: {
          return FragmentModifyPasswordBinding.bind(view, bindingComponent);
        }
        // fragment_my_diamond, fragment_my_info_layout and fragment_myinfo_friend_layout are
        // separate ids, even though their names look alike.
        case R.layout.fragment_my_diamond: {
          return FragmentMyDiamondBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_my_info_layout: {
          return FragmentMyInfoLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_myinfo_friend_layout: {
          return FragmentMyinfoFriendLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_notify_reconmand_anchor and its _container variant are separate layouts. A
        // container id never yields the inner layout's binding.
        case R.layout.fragment_notify_reconmand_anchor: {
          return FragmentNotifyReconmandAnchorBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_notify_reconmand_anchor_container: {
          return FragmentNotifyReconmandAnchorContainerBinding.bind(view, bindingComponent);
        }
        // The method returns as soon as this bind call returns. If bind itself throws, the
        // exception propagates to the caller, because nothing here catches it.
        case R.layout.fragment_obs_live_guidance: {
          return FragmentObsLiveGuidanceBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_official_verify_layout: {
          return FragmentOfficialVerifyLayoutBinding.bind(view, bindingComponent);
        }
        // Rank-related layouts appear in many cases (online_level_rank, rank_list_base,
        // rank_list_dialog, rank_second_indidator, ranklist_main_page, yinghuo_rank_base,
        // zone_rank_*). Each one has its own label.
        case R.layout.fragment_online_level_rank_layout: {
          return FragmentOnlineLevelRankLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_pay_result and pay_type_layout are unrelated ids in this switch, each with its
        // own binding class.
        case R.layout.fragment_pay_result: {
          return FragmentPayResultBinding.bind(view, bindingComponent);
        }
        // fragment_phone_number_bind_layout and verify_mobile are separate resources. Both are
        // listed, so both can be bound through this method.
        case R.layout.fragment_phone_number_bind_layout: {
          return FragmentPhoneNumberBindLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_preview_photo: {
          return FragmentPreviewPhotoBinding.bind(view, bindingComponent);
        }
        // Every label in this switch is a distinct R.layout constant. Java rejects duplicate case
        // constants, so two cases can never claim the same id.
        case R.layout.fragment_privacy_setting_layout: {
          return FragmentPrivacySettingLayoutBinding.bind(view, bindingComponent);
        }
        // FragmentRankListBaseBinding comes from this module's databinding package. The _biz
        // variant below uses the binding class from the biz_rank_list package.
        case R.layout.fragment_rank_list_base: {
          return FragmentRankListBaseBinding.bind(view, bindingComponent);
        }
        // This binding also comes from another package yet shares the R.layout id space. A layout
        // of the same name in a second resource set would resolve to this single id.
        case R.layout.fragment_rank_list_base_biz: {
          return FragmentRankListBaseBizBinding.bind(view, bindingComponent);
        }
        // fragment_rank_list_dialog is one of several rank layouts. Only its exact id reaches
        // FragmentRankListDialogBinding.
        case R.layout.fragment_rank_list_dialog: {
          return FragmentRankListDialogBinding.bind(view, bindingComponent);
        }
        // The label keeps the spelling rank_second_indidator, and the binding class keeps it too.
        // Both must change together if the resource is renamed.
        case R.layout.fragment_rank_second_indidator: {
          return FragmentRankSecondIndidatorBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_ranklist_main_page: {
          return FragmentRanklistMainPageBinding.bind(view, bindingComponent);
        }
        // The three real-name approval steps (alipay, id_photo, submit_info) are separate layouts,
        // and each maps to its own binding class.
        case R.layout.fragment_real_name_approve_alipay: {
          return FragmentRealNameApproveAlipayBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_real_name_approve_id_photo: {
          return FragmentRealNameApproveIdPhotoBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_real_name_approve_submit_info: {
          return FragmentRealNameApproveSubmitInfoBinding.bind(view, bindingComponent);
        }
        // fragment_recorder and fragment_recording_layout are distinct ids with separate bindings.
        case R.layout.fragment_recorder: {
          return FragmentRecorderBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_recording_layout: {
          return FragmentRecordingLayoutBinding.bind(view, bindingComponent);
        }
        // The three registration steps (input_phone, input_pwd, nickname) each have a case. A
        // layout id from one step never returns another step's binding.
        case R.layout.fragment_register_input_phone: {
          return FragmentRegisterInputPhoneBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_register_input_pwd: {
          return FragmentRegisterInputPwdBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_register_nickname: {
          return FragmentRegisterNicknameBinding.bind(view, bindingComponent);
        }
        // fragment_report_layout is dispatched the same way as every other single-view layout.
        // Only the id decides the result.
        case R.layout.fragment_report_layout: {
          return FragmentReportLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_room_manager_settings and fragment_stream_settings are separate settings
        // layouts with separate cases.
        case R.layout.fragment_room_manager_settings: {
          return FragmentRoomManagerSettingsBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_search_friend: {
          return FragmentSearchFriendBinding.bind(view, bindingComponent);
        }
        // fragment_setting and fragment_privacy_setting_layout are different ids. The shorter name
        // does not match the longer one.
        case R.layout.fragment_setting: {
          return FragmentSettingBinding.bind(view, bindingComponent);
        }
        // A dialog fragment layout is handled like any other layout here. The word "dialog" in the
        // name plays no part in dispatch.
        case R.layout.fragment_sex_filter_dialog: {
          return FragmentSexFilterDialogBinding.bind(view, bindingComponent);
        }
        // fragment_single_chat_call and fragment_single_chat_modify_layout are distinct
        // single-chat layouts, each with its own binding.
        case R.layout.fragment_single_chat_call: {
          return FragmentSingleChatCallBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_single_chat_modify_layout: {
          return FragmentSingleChatModifyLayoutBinding.bind(view, bindingComponent);
        }
        // The three single_live layouts (base_container, base, set) each have their own label.
        // Binding the container does not bind the inner base layout through this call.
        case R.layout.fragment_single_live_base_container_layout: {
          return FragmentSingleLiveBaseContainerLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_single_live_base_layout: {
          return FragmentSingleLiveBaseLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_single_live_set_layout: {
          return FragmentSingleLiveSetLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_single_user_info maps only to FragmentSingleUserInfoBinding. User info layouts
        // under other names reach their own classes.
        case R.layout.fragment_single_user_info: {
          return FragmentSingleUserInfoBinding.bind(view, bindingComponent);
        }
        // fragment_start_living and fragment_end_live are separate layouts with separate cases.
        case R.layout.fragment_start_living: {
          return FragmentStartLivingBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_stream_settings: {
          return FragmentStreamSettingsBinding.bind(view, bindingComponent);
        }
        // fragment_takecare_layout is dispatched on its exact id like every other entry. No
        // pattern or prefix matching happens here.
        case R.layout.fragment_takecare_layout: {
          return FragmentTakecareLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_task and view_task_layout are different ids, so a task screen and a task view
        // get different binding classes.
        case R.layout.fragment_task: {
          return FragmentTaskBinding.bind(view, bindingComponent);
        }
        // fragment_test_lat_lng is listed like any production layout. The mapper treats every
        // listed id the same way.
        case R.layout.fragment_test_lat_lng: {
          return FragmentTestLatLngBinding.bind(view, bindingComponent);
        }
        // fragment_theme_live, item_theme_live_recyclerview and item_hot_live_recyclerview_theme
        // are three separate ids with three separate bindings.
        case R.layout.fragment_theme_live: {
          return FragmentThemeLiveBinding.bind(view, bindingComponent);
        }
        // fragment_transfer_chat_layout and the item_singlechat_message_transfer_* rows are
        // distinct layouts. Each is matched only by its own label.
        case R.layout.fragment_transfer_chat_layout: {
          return FragmentTransferChatLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_user_guide is matched only by its own constant. The method returns null for any
        // id with no case, not a default binding.
        case R.layout.fragment_user_guide: {
          return FragmentUserGuideBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_user_id_login: {
          return FragmentUserIdLoginBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_user_phone_login: {
          return FragmentUserPhoneLoginBinding.bind(view, bindingComponent);
        }
        // fragment_user_verify, fragment_user_verify_result and fragment_verify are three distinct
        // ids, so the verify result screen has its own binding class.
        case R.layout.fragment_user_verify: {
          return FragmentUserVerifyBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_user_verify_result: {
          return FragmentUserVerifyResultBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_verify: {
          return FragmentVerifyBinding.bind(view, bindingComponent);
        }
        // The video and voice verification layouts appear as separate cases, each with its own
        // binding.
        case R.layout.fragment_video_verify_layout: {
          return FragmentVideoVerifyLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_vip_layout maps only to FragmentVipLayoutBinding. The id is the entire key.
        case R.layout.fragment_vip_layout: {
          return FragmentVipLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_voice_verify_layout: {
          return FragmentVoiceVerifyLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_webview is bound like every other layout. The kind of views inside the layout
        // does not affect dispatch.
        case R.layout.fragment_webview: {
          return FragmentWebviewBinding.bind(view, bindingComponent);
        }
        // fragment_yb_hongbao_notice_setting and fragment_yb_single_live_call_record share a
        // prefix but are separate ids.
        case R.layout.fragment_yb_hongbao_notice_setting: {
          return FragmentYbHongbaoNoticeSettingBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_yb_single_live_call_record: {
          return FragmentYbSingleLiveCallRecordBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_yinghuo_rank_base_layout: {
          return FragmentYinghuoRankBaseLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_yz_system_message is dispatched on its id alone. The prefix in its name means
        // nothing to this switch.
        case R.layout.fragment_yz_system_message: {
          return FragmentYzSystemMessageBinding.bind(view, bindingComponent);
        }
        // fragment_zhai_related_main and fragment_zhai_xin are different layouts. Neither one
        // matches the zhaiyou cases that follow.
        case R.layout.fragment_zhai_related_main: {
          return FragmentZhaiRelatedMainBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zhai_xin: {
          return FragmentZhaiXinBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zhaiyou: {
          return FragmentZhaiyouBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zhaiyou_apply: {
          return FragmentZhaiyouApplyBinding.bind(view, bindingComponent);
        }
        // The fragment_zone_* layouts that follow are each a separate id with a separate binding
        // class. Together they form the largest group of related screens in this switch.
        case R.layout.fragment_zone_anchor_credit: {
          return FragmentZoneAnchorCreditBinding.bind(view, bindingComponent);
        }
        // fragment_zone_base_new_content_layout is matched exactly. Other zone content views such
        // as view_zone_content_item_layout have their own cases.
        case R.layout.fragment_zone_base_new_content_layout: {
          return FragmentZoneBaseNewContentLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_defend_layout: {
          return FragmentZoneDefendLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_zone_info_edit is the outer screen. Its top, mid and bottom parts are separate
        // layout_zone_info_edit_* ids, bound through their own cases.
        case R.layout.fragment_zone_info_edit: {
          return FragmentZoneInfoEditBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_photo_layout: {
          return FragmentZonePhotoLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_zone_rank_charm, fragment_zone_rank_list_base and fragment_zone_rank_rich are
        // three distinct ids. fragment_charm_yesterday is yet another, separate id.
        case R.layout.fragment_zone_rank_charm: {
          return FragmentZoneRankCharmBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_rank_list_base: {
          return FragmentZoneRankListBaseBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_rank_rich: {
          return FragmentZoneRankRichBinding.bind(view, bindingComponent);
        }
        // fragment_zone_video_layout, fragment_zone_video_list_layout and
        // fragment_zone_videoplay_layout differ only near the end of their names. Each still has
        // its own label.
        case R.layout.fragment_zone_video_layout: {
          return FragmentZoneVideoLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_video_list_layout: {
          return FragmentZoneVideoListLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.fragment_zone_videoplay_layout: {
          return FragmentZoneVideoplayLayoutBinding.bind(view, bindingComponent);
        }
        // fragment_zuojia_warehouse is the screen, and view_zuojia_warehouse_item is a separate
        // layout near the end of this switch.
        case R.layout.fragment_zuojia_warehouse: {
          return FragmentZuojiaWarehouseBinding.bind(view, bindingComponent);
        }
        // The spelling fraview_gment_famliy_detail_head is used as it stands, both in the label
        // and in the binding class name. Both must stay in step if either is renamed.
        case R.layout.fraview_gment_famliy_detail_head: {
          return FraviewGmentFamliyDetailHeadBinding.bind(view, bindingComponent);
        }
        // The item_ layouts from here on are row views. Each call binds whichever single row root
        // view it is given, so one row layout id can be bound many times with different views.
        case R.layout.item_anchor_reconmmend_gridview_view: {
          return ItemAnchorReconmmendGridviewViewBinding.bind(view, bindingComponent);
        }
        // item_care_live_recyclerview, item_care_private_live_layout_online and
        // item_care_single_live_line_off_layout are three row layouts, each with its own binding
        // class.
        case R.layout.item_care_live_recyclerview: {
          return ItemCareLiveRecyclerviewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_care_private_live_layout_online: {
          return ItemCarePrivateLiveLayoutOnlineBinding.bind(view, bindingComponent);
        }
        case R.layout.item_care_single_live_line_off_layout: {
          return ItemCareSingleLiveLineOffLayoutBinding.bind(view, bindingComponent);
        }
        // The hot-list rows come in several variants (foreign, multi_column, theme, and the
        // private foreign forms). Each variant's id returns only its own binding.
        case R.layout.item_hot_live_recyclerview_foreign: {
          return ItemHotLiveRecyclerviewForeignBinding.bind(view, bindingComponent);
        }
        case R.layout.item_hot_live_recyclerview_multi_column: {
          return ItemHotLiveRecyclerviewMultiColumnBinding.bind(view, bindingComponent);
        }
        case R.layout.item_hot_live_recyclerview_theme: {
          return ItemHotLiveRecyclerviewThemeBinding.bind(view, bindingComponent);
        }
        case R.layout.item_hot_private_live_layout_foreign: {
          return ItemHotPrivateLiveLayoutForeignBinding.bind(view, bindingComponent);
        }
        // item_hot_private_live_layout_foreign_multi_column and
        // item_hot_private_live_layout_foreign are separate ids. The longer name does not fall
        // back to the shorter one.
        case R.layout.item_hot_private_live_layout_foreign_multi_column: {
          return ItemHotPrivateLiveLayoutForeignMultiColumnBinding.bind(view, bindingComponent);
        }
        case R.layout.item_language: {
          return ItemLanguageBinding.bind(view, bindingComponent);
        }
        // item_my_info_layout is a row layout, separate from fragment_my_info_layout and from the
        // view_myinfo_* parts.
        case R.layout.item_my_info_layout: {
          return ItemMyInfoLayoutBinding.bind(view, bindingComponent);
        }
        // The nearby, new_show and newest row layouts are separate ids, even though the last two
        // names start alike.
        case R.layout.item_nearby_live_recyclerview: {
          return ItemNearbyLiveRecyclerviewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_new_show_live_recyclerview: {
          return ItemNewShowLiveRecyclerviewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_newest_live_recyclerview: {
          return ItemNewestLiveRecyclerviewBinding.bind(view, bindingComponent);
        }
        // item_recommanded_anchor_view keeps its spelling in both the label and the binding class
        // name.
        case R.layout.item_recommanded_anchor_view: {
          return ItemRecommandedAnchorViewBinding.bind(view, bindingComponent);
        }
        case R.layout.item_samecity_voice_live_layout: {
          return ItemSamecityVoiceLiveLayoutBinding.bind(view, bindingComponent);
        }
        // item_singlechat_message_black stands alone, with no _from or _to form in this switch, so
        // it maps to a single binding class.
        case R.layout.item_singlechat_message_black: {
          return ItemSinglechatMessageBlackBinding.bind(view, bindingComponent);
        }
        // Most single-chat message rows come as a _from and _to pair with separate ids. For
        // example, a card message uses R.layout.item_singlechat_message_card_from on one side and
        // R.layout.item_singlechat_message_card_to on the other, and each returns a different
        // class.
        case R.layout.item_singlechat_message_card_from: {
          return ItemSinglechatMessageCardFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_card_to: {
          return ItemSinglechatMessageCardToBinding.bind(view, bindingComponent);
        }
        // The gift rows follow the same pairing. Passing the _from id can never yield
        // ItemSinglechatMessageGiftToBinding.
        case R.layout.item_singlechat_message_gift_from: {
          return ItemSinglechatMessageGiftFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_gift_to: {
          return ItemSinglechatMessageGiftToBinding.bind(view, bindingComponent);
        }
        // The hongbao rows are also paired. Each direction's id is a distinct constant with its
        // own case.
        case R.layout.item_singlechat_message_hongbao_from: {
          return ItemSinglechatMessageHongbaoFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_hongbao_to: {
          return ItemSinglechatMessageHongbaoToBinding.bind(view, bindingComponent);
        }
        // This switch lists invite_call only in its _to form. An id for any other invite_call
        // variant would fall through to the final null.
        case R.layout.item_singlechat_message_invite_call_to: {
          return ItemSinglechatMessageInviteCallToBinding.bind(view, bindingComponent);
        }
        // Customer-service picture rows are paired by direction, separately from the plain picture
        // rows further down.
        case R.layout.item_singlechat_message_kefu_picture_from: {
          return ItemSinglechatMessageKefuPictureFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_kefu_picture_to: {
          return ItemSinglechatMessageKefuPictureToBinding.bind(view, bindingComponent);
        }
        // Customer-service text rows are likewise separate from the plain text rows. A kefu_text
        // id never reaches ItemSinglechatMessageTextFromBinding or
        // ItemSinglechatMessageTextToBinding.
        case R.layout.item_singlechat_message_kefu_text_from: {
          return ItemSinglechatMessageKefuTextFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_kefu_text_to: {
          return ItemSinglechatMessageKefuTextToBinding.bind(view, bindingComponent);
        }
        // The location message rows are paired by direction. They are unrelated to
        // recycler_item_location, which has its own case.
        case R.layout.item_singlechat_message_location_from: {
          return ItemSinglechatMessageLocationFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_location_to: {
          return ItemSinglechatMessageLocationToBinding.bind(view, bindingComponent);
        }
        // The plain picture rows have their own pair of ids, distinct from the kefu picture pair
        // above.
        case R.layout.item_singlechat_message_picture_from: {
          return ItemSinglechatMessagePictureFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_picture_to: {
          return ItemSinglechatMessagePictureToBinding.bind(view, bindingComponent);
        }
        // The private_live message rows form another _from/_to pair, each with its own binding
        // class.
        case R.layout.item_singlechat_message_private_live_from: {
          return ItemSinglechatMessagePrivateLiveFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_private_live_to: {
          return ItemSinglechatMessagePrivateLiveToBinding.bind(view, bindingComponent);
        }
        // The plain text rows are the last text pair. Because every label is an exact constant,
        // text_from and kefu_text_from never match each other.
        case R.layout.item_singlechat_message_text_from: {
          return ItemSinglechatMessageTextFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_text_to: {
          return ItemSinglechatMessageTextToBinding.bind(view, bindingComponent);
        }
        // tips appears here only in its _from form, so this id maps to
        // ItemSinglechatMessageTipsFromBinding and to nothing else.
        case R.layout.item_singlechat_message_tips_from: {
          return ItemSinglechatMessageTipsFromBinding.bind(view, bindingComponent);
        }
        // The transfer rows are paired by direction and are separate from
        // fragment_transfer_chat_layout.
        case R.layout.item_singlechat_message_transfer_from: {
          return ItemSinglechatMessageTransferFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_transfer_to: {
          return ItemSinglechatMessageTransferToBinding.bind(view, bindingComponent);
        }
        // video_call and voice_call each have _from and _to rows. That makes four separate ids
        // with four separate bindings.
        case R.layout.item_singlechat_message_video_call_from: {
          return ItemSinglechatMessageVideoCallFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_video_call_to: {
          return ItemSinglechatMessageVideoCallToBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_voice_call_from: {
          return ItemSinglechatMessageVoiceCallFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_voice_call_to: {
          return ItemSinglechatMessageVoiceCallToBinding.bind(view, bindingComponent);
        }
        // The voice_from and voice_to rows differ from the voice_call rows above, because the
        // labels are different constants.
        case R.layout.item_singlechat_message_voice_from: {
          return ItemSinglechatMessageVoiceFromBinding.bind(view, bindingComponent);
        }
        case R.layout.item_singlechat_message_voice_to: {
          return ItemSinglechatMessageVoiceToBinding.bind(view, bindingComponent);
        }
        // item_theme_live_recyclerview is a row layout, separate from fragment_theme_live and from
        // item_hot_live_recyclerview_theme.
        case R.layout.item_theme_live_recyclerview: {
          return ItemThemeLiveRecyclerviewBinding.bind(view, bindingComponent);
        }
        // The item_zone_* rows below are separate from the fragment_zone_* screens. Each has its
        // own id and binding class.
        case R.layout.item_zone_fensi_layout: {
          return ItemZoneFensiLayoutBinding.bind(view, bindingComponent);
        }
        // item_zone_photo_album_addphoto_iconview_layout is matched only by this exact constant,
        // and it returns its own binding class.
        case R.layout.item_zone_photo_album_addphoto_iconview_layout: {
          return ItemZonePhotoAlbumAddphotoIconviewLayoutBinding.bind(view, bindingComponent);
        }
        // item_zone_videos_layout and item_zone_videos_thumb_layout are distinct rows. The thumb
        // id never returns ItemZoneVideosLayoutBinding.
        case R.layout.item_zone_videos_layout: {
          return ItemZoneVideosLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.item_zone_videos_thumb_layout: {
          return ItemZoneVideosThumbLayoutBinding.bind(view, bindingComponent);
        }
        // The layout_chat_* parts from here on are pieces of chat screens. Each piece inflated as
        // its own root view is bound through its own case.
        case R.layout.layout_chat_bottom_single_chat_view: {
          return LayoutChatBottomSingleChatViewBinding.bind(view, bindingComponent);
        }
        // The video-call and voice-call top bars are separate layouts, as is the plain
        // layout_chat_top_single_chat_view further down.
        case R.layout.layout_chat_call_video_top_single_chat_view: {
          return LayoutChatCallVideoTopSingleChatViewBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_call_voice_top_single_chat_view: {
          return LayoutChatCallVoiceTopSingleChatViewBinding.bind(view, bindingComponent);
        }
        // layout_chat_input, layout_chat_input_single_shat_view and
        // layout_chat_input_single_shat_by_liveroom_view are three separate ids. The spelling
        // "shat" is kept in both the labels and the binding class names.
        case R.layout.layout_chat_input: {
          return LayoutChatInputBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_input_single_shat_by_liveroom_view: {
          return LayoutChatInputSingleShatByLiveroomViewBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_input_single_shat_view: {
          return LayoutChatInputSingleShatViewBinding.bind(view, bindingComponent);
        }
        // The four customer-service chat parts (bottom, main, panel, top) each have a case.
        // Binding one part does not bind the others through this call.
        case R.layout.layout_chat_kefu_bottom: {
          return LayoutChatKefuBottomBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_kefu_main: {
          return LayoutChatKefuMainBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_kefu_panel: {
          return LayoutChatKefuPanelBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_kefu_top: {
          return LayoutChatKefuTopBinding.bind(view, bindingComponent);
        }
        // The single-chat main, panel and top parts are separate ids, and so is
        // view_single_chat_main_layout further down.
        case R.layout.layout_chat_main_single_chat_view: {
          return LayoutChatMainSingleChatViewBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_panel_single_chat_view: {
          return LayoutChatPanelSingleChatViewBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_chat_top_single_chat_view: {
          return LayoutChatTopSingleChatViewBinding.bind(view, bindingComponent);
        }
        // layout_empty_list_view is a standalone layout. A list that inflates it as a root passes
        // its id here like any other.
        case R.layout.layout_empty_list_view: {
          return LayoutEmptyListViewBinding.bind(view, bindingComponent);
        }
        // layout_recorder_video_above_view and layout_revideo_preview_view are separate layouts
        // with separate bindings.
        case R.layout.layout_recorder_video_above_view: {
          return LayoutRecorderVideoAboveViewBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_revideo_preview_view: {
          return LayoutRevideoPreviewViewBinding.bind(view, bindingComponent);
        }
        // layout_singlechat_message_common is separate from every item_singlechat_message_* row.
        // Only its own id returns LayoutSinglechatMessageCommonBinding.
        case R.layout.layout_singlechat_message_common: {
          return LayoutSinglechatMessageCommonBinding.bind(view, bindingComponent);
        }
        // layout_sliding_content is dispatched on its exact id like every other layout.
        case R.layout.layout_sliding_content: {
          return LayoutSlidingContentBinding.bind(view, bindingComponent);
        }
        // The zone info edit parts come in the order bottom, mid, top in this switch. That order
        // has no effect, since each label is matched exactly.
        case R.layout.layout_zone_info_edit_bottom: {
          return LayoutZoneInfoEditBottomBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_zone_info_edit_mid: {
          return LayoutZoneInfoEditMidBinding.bind(view, bindingComponent);
        }
        case R.layout.layout_zone_info_edit_top: {
          return LayoutZoneInfoEditTopBinding.bind(view, bindingComponent);
        }
        // pay_type_layout, popup_remark, recycler_item_location and verify_mobile have none of the
        // common prefixes. They are still plain id-to-binding entries.
        case R.layout.pay_type_layout: {
          return PayTypeLayoutBinding.bind(view, bindingComponent);
        }
        // popup_remark is bound like any other layout. Whether it is shown in a popup plays no
        // part here.
        case R.layout.popup_remark: {
          return PopupRemarkBinding.bind(view, bindingComponent);
        }
        case R.layout.recycler_item_location: {
          return RecyclerItemLocationBinding.bind(view, bindingComponent);
        }
        case R.layout.verify_mobile: {
          return VerifyMobileBinding.bind(view, bindingComponent);
        }
        // The view_* layouts from here to the end are reusable views. Each one is bound through
        // its own label when inflated as a root.
        case R.layout.view_anchor_credit_head: {
          return ViewAnchorCreditHeadBinding.bind(view, bindingComponent);
        }
        // view_anchor_credit_head and view_anchor_viewpager_layout are separate ids, unrelated to
        // fragment_zone_anchor_credit's case.
        case R.layout.view_anchor_viewpager_layout: {
          return ViewAnchorViewpagerLayoutBinding.bind(view, bindingComponent);
        }
        // view_care_live_item_divider has its own binding class even though its name suggests a
        // simple divider.
        case R.layout.view_care_live_item_divider: {
          return ViewCareLiveItemDividerBinding.bind(view, bindingComponent);
        }
        // The spelling view_choose_lcoalvideo_item_layout is kept in both the label and the
        // binding class name.
        case R.layout.view_choose_lcoalvideo_item_layout: {
          return ViewChooseLcoalvideoItemLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_live_animation_status_layout: {
          return ViewLiveAnimationStatusLayoutBinding.bind(view, bindingComponent);
        }
        // view_myinfo_header_layout and view_myinfo_view_content_layout are separate ids, and so
        // is view_nickname_and_level_layout below them.
        case R.layout.view_myinfo_header_layout: {
          return ViewMyinfoHeaderLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_myinfo_view_content_layout: {
          return ViewMyinfoViewContentLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_nickname_and_level_layout: {
          return ViewNicknameAndLevelLayoutBinding.bind(view, bindingComponent);
        }
        // The binding class name drops the underscore before the digit, so view_rank_top_3 maps to
        // ViewRankTop3Binding. The mapping is written out here rather than derived from the name.
        case R.layout.view_rank_top_3: {
          return ViewRankTop3Binding.bind(view, bindingComponent);
        }
        case R.layout.view_sex_layout: {
          return ViewSexLayoutBinding.bind(view, bindingComponent);
        }
        // view_single_chat_main_layout is separate from layout_chat_main_single_chat_view. The two
        // ids reach different binding classes.
        case R.layout.view_single_chat_main_layout: {
          return ViewSingleChatMainLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_task_layout: {
          return ViewTaskLayoutBinding.bind(view, bindingComponent);
        }
        // view_update_level_layout and view_verify_name_approve_success are unrelated layouts,
        // each with a single case.
        case R.layout.view_update_level_layout: {
          return ViewUpdateLevelLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_verify_name_approve_success: {
          return ViewVerifyNameApproveSuccessBinding.bind(view, bindingComponent);
        }
        // view_zone_content_item_layout, view_zone_page_content_version and
        // view_zone_page_header_version are three separate ids.
        case R.layout.view_zone_content_item_layout: {
          return ViewZoneContentItemLayoutBinding.bind(view, bindingComponent);
        }
        case R.layout.view_zone_page_content_version: {
          return ViewZonePageContentVersionBinding.bind(view, bindingComponent);
        }
        case R.layout.view_zone_page_header_version: {
          return ViewZonePageHeaderVersionBinding.bind(view, bindingComponent);
        }
        // This is the last case. Any id beyond the labels listed here, including 0, leaves the
        // switch and reaches the null return.
        case R.layout.view_zuojia_warehouse_item: {
          return ViewZuojiaWarehouseItemBinding.bind(view, bindingComponent);
        }
    }
    // Returned for any layout id with no case above, so callers must check for null before using
    // the result.
    return null;
  }

  /**
   * This overload receives an array of root views, the form used for layouts that inflate to
   * several roots. It returns null for every input, so none of the layouts listed above is bound
   * through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Neither the array nor layoutId is read, so even a layout that the single-view form handles,
    // such as R.layout.activity_main, yields null when passed as an array of roots.
    return null;
  }

  /**
   * Turns a view tag of the form "layout/<layout name>_0" into the matching R.layout id. It
   * returns 0 for a null tag and for any tag it does not recognise. Callers must treat 0 as "no
   * binding layout", because no case ever returns it as a real id.
   */
  int getLayoutId(String tag) {
    // A null tag is checked first because the tag.hashCode() call that follows would throw
    // NullPointerException on it.
    if (tag == null) {
      // An untagged root view is treated the same as a tag naming an unknown layout. Both come
      // back as 0, and the caller cannot tell the two apart from the result.
      return 0;
    }
    // The switch runs on the tag's String.hashCode() so it can jump straight to a single case
    // instead of comparing the tag against every known string. Each case constant must equal the
    // hashCode of the exact string tested inside it. If a layout is renamed, both the string and
    // the constant must change together, or that tag will never match.
    final int code = tag.hashCode();
    // Different strings can share a hashCode, so landing on a case only narrows the search to one
    // candidate. The equals check inside each case confirms the match. When two known tags share a
    // hash, both checks have to sit under the same case label, because Java does not allow
    // duplicate case constants.
    switch(code) {
      // If the hash matches but equals fails, the case breaks out and the method falls through to
      // return 0. A tag that only collides with a known one is therefore reported as unknown
      // rather than mapped to the wrong layout.
      case -2129840690: {
        // The "_0" suffix is part of the tag the method expects. A tag carrying the same layout
        // name with a different suffix hashes differently and returns 0.
        if(tag.equals("layout/item_hot_private_live_layout_foreign_0")) {
                  // For example, the tag "layout/item_hot_private_live_layout_foreign_0" returns
                  // R.layout.item_hot_private_live_layout_foreign, and getDataBinder turns that id
                  // into ItemHotPrivateLiveLayoutForeignBinding.
                  return R.layout.item_hot_private_live_layout_foreign;
                }
                break;
      }
      // Every case here has the same three steps: compare the whole tag, return the id on a match,
      // otherwise break. Only the label, the string and the returned id change from case to case.
      case -2129340905: {
        // tag.equals is exact and case-sensitive. "layout/Recycler_item_location_0", or the right
        // tag with a trailing space, returns 0 instead of this id.
        if(tag.equals("layout/recycler_item_location_0")) {
                  // The id returned is the constant for the layout named inside the string.
                  // getDataBinder has a label for this same constant, so the result can go
                  // straight on to it.
                  return R.layout.recycler_item_location;
                }
                // Without this break, control would fall into the next case's block. Its equals
                // check would also fail, because a tag equal to the next string would have had the
                // next label's hash, so the result would still be 0, just after an extra
                // comparison.
                break;
      }
      case -2111697577: {
        // Traced end to end, "layout/fragment_real_name_approve_submit_info_0" gives
        // R.layout.fragment_real_name_approve_submit_info, which getDataBinder turns into
        // FragmentRealNameApproveSubmitInfoBinding.
        if(tag.equals("layout/fragment_real_name_approve_submit_info_0")) {
                  return R.layout.fragment_real_name_approve_submit_info;
                }
                break;
      }
      case -2064957719: {
        // A bare layout name such as "popup_remark" lacks both the "layout/" prefix and the "_0"
        // suffix. It equals none of the listed strings and so gives 0.
        if(tag.equals("layout/popup_remark_0")) {
                  return R.layout.popup_remark;
                }
                break;
      }
      case -2060916633: {
        // layout_chat_kefu_top is one of four kefu chat parts. Its siblings bottom, panel and main
        // sit under other labels further down, because their hashes differ.
        if(tag.equals("layout/layout_chat_kefu_top_0")) {
                  return R.layout.layout_chat_kefu_top;
                }
                break;
      }
      case -2030701373: {
        // layout_zone_info_edit_bottom appears here, while mid and top appear much later. Cases
        // are ordered by label value, not by name, so related layouts end up scattered.
        if(tag.equals("layout/layout_zone_info_edit_bottom_0")) {
                  return R.layout.layout_zone_info_edit_bottom;
                }
                break;
      }
      case -1993850892: {
        // verify_mobile maps back to R.layout.verify_mobile. The returned value matches the
        // getDataBinder label for VerifyMobileBinding.
        if(tag.equals("layout/verify_mobile_0")) {
                  return R.layout.verify_mobile;
                }
                break;
      }
      case -1978695903: {
        // A row view inflated from item_care_live_recyclerview carries this tag. The returned id
        // picks ItemCareLiveRecyclerviewBinding in getDataBinder.
        if(tag.equals("layout/item_care_live_recyclerview_0")) {
                  return R.layout.item_care_live_recyclerview;
                }
                break;
      }
      case -1978179517: {
        // The string here names layout_singlechat_message_common, not any
        // item_singlechat_message_* row. Each of those rows has its own string and label.
        if(tag.equals("layout/layout_singlechat_message_common_0")) {
                  return R.layout.layout_singlechat_message_common;
                }
                break;
      }
      case -1961551086: {
        // "layout/layout_chat_input_single_shat_by_liveroom_view_0" and
        // "layout/layout_chat_input_single_shat_view_0" are different strings. Each matches only
        // inside its own case.
        if(tag.equals("layout/layout_chat_input_single_shat_by_liveroom_view_0")) {
                  return R.layout.layout_chat_input_single_shat_by_liveroom_view;
                }
                break;
      }
      case -1943004268: {
        // The id returned must be the same layout the string names. If the two disagreed, a view
        // would be bound with the wrong class, with no error raised here.
        if(tag.equals("layout/fragment_home_page_room_main_0")) {
                  return R.layout.fragment_home_page_room_main;
                }
                break;
      }
      case -1915876229: {
        // family_leader_layout's tag follows the same "layout/<name>_0" shape as every other entry
        // in this switch.
        if(tag.equals("layout/family_leader_layout_0")) {
                  return R.layout.family_leader_layout;
                }
                break;
      }
      case -1898264361: {
        // view_update_level_layout is returned only for its exact tag. Any other view_ tag is
        // either matched by its own case or gives 0.
        if(tag.equals("layout/view_update_level_layout_0")) {
                  return R.layout.view_update_level_layout;
                }
                break;
      }
      case -1839115684: {
        if(tag.equals("layout/view_zuojia_warehouse_item_0")) {
                  return R.layout.view_zuojia_warehouse_item;
                }
                break;
      }
      case -1834411851: {
        // fragment_kefu_chat's tag resolves to the outer customer-service screen id. The chat
        // parts inside it are matched by their own tags.
        if(tag.equals("layout/fragment_kefu_chat_0")) {
                  return R.layout.fragment_kefu_chat;
                }
                break;
      }
      case -1789241096: {
        // layout_chat_panel_single_chat_view is one of the single-chat parts whose tags are spread
        // across the switch by hash order.
        if(tag.equals("layout/layout_chat_panel_single_chat_view_0")) {
                  return R.layout.layout_chat_panel_single_chat_view;
                }
                break;
      }
      case -1782541581: {
        // The tag keeps the spelling line_off, and a tag with "offline" instead would give 0.
        if(tag.equals("layout/item_care_single_live_line_off_layout_0")) {
                  return R.layout.item_care_single_live_line_off_layout;
                }
                break;
      }
      case -1776540353: {
        // item_singlechat_message_voice_call_from and its _to partner are far apart in this
        // switch. Each is matched independently of the other.
        if(tag.equals("layout/item_singlechat_message_voice_call_from_0")) {
                  return R.layout.item_singlechat_message_voice_call_from;
                }
                break;
      }
      case -1760418905: {
        // A tag for fragment_contact gives R.layout.fragment_contact, and feeding that id back
        // into getDataBinder yields FragmentContactBinding.
        if(tag.equals("layout/fragment_contact_0")) {
                  return R.layout.fragment_contact;
                }
                break;
      }
      case -1686637156: {
        if(tag.equals("layout/fragment_my_diamond_0")) {
                  return R.layout.fragment_my_diamond;
                }
                break;
      }
      case -1667657226: {
        // dialog_fragment_data_loading_layout is matched by its full tag, including the "dialog_"
        // prefix that is part of the layout name.
        if(tag.equals("layout/dialog_fragment_data_loading_layout_0")) {
                  return R.layout.dialog_fragment_data_loading_layout;
                }
                break;
      }
      case -1639871678: {
        if(tag.equals("layout/fragment_preview_photo_0")) {
                  return R.layout.fragment_preview_photo;
                }
                break;
      }
      case -1638658876: {
        // pay_type_layout's tag is "layout/pay_type_layout_0". "layout/pay_type_0" would not
        // match.
        if(tag.equals("layout/pay_type_layout_0")) {
                  return R.layout.pay_type_layout;
                }
                break;
      }
      case -1606307064: {
        if(tag.equals("layout/item_singlechat_message_video_call_from_0")) {
                  return R.layout.item_singlechat_message_video_call_from;
                }
                break;
      }
      case -1588455089: {
        // fragment_zhai_xin's tag is matched in full. "layout/fragment_zhai_0" and similar
        // shortened forms give 0.
        if(tag.equals("layout/fragment_zhai_xin_0")) {
                  return R.layout.fragment_zhai_xin;
                }
                break;
      }
      case -1572446087: {
        // fragment_zone_rank_list_base and fragment_rank_list_base are different strings with
        // different labels, so neither tag can return the other's id.
        if(tag.equals("layout/fragment_zone_rank_list_base_0")) {
                  return R.layout.fragment_zone_rank_list_base;
                }
                break;
      }
      case -1544361745: {
        // The multi-column private foreign row has its own case, separate from the plain private
        // foreign row at the top of this switch.
        if(tag.equals("layout/item_hot_private_live_layout_foreign_multi_column_0")) {
                  return R.layout.item_hot_private_live_layout_foreign_multi_column;
                }
                break;
      }
      case -1531814537: {
        if(tag.equals("layout/fragment_official_verify_layout_0")) {
                  return R.layout.fragment_official_verify_layout;
                }
                break;
      }
      case -1531497023: {
        // activity_photo_preview is matched here, while activity_photo_view sits under a positive
        // label much later. Both are exact matches.
        if(tag.equals("layout/activity_photo_preview_0")) {
                  return R.layout.activity_photo_preview;
                }
                break;
      }
      case -1522828389: {
        if(tag.equals("layout/fragment_zone_defend_layout_0")) {
                  return R.layout.fragment_zone_defend_layout;
                }
                break;
      }
      case -1521931744: {
        // fragment_room_manager_settings is resolved only when the whole tag, prefix and suffix
        // included, equals this string.
        if(tag.equals("layout/fragment_room_manager_settings_0")) {
                  return R.layout.fragment_room_manager_settings;
                }
                break;
      }
      case -1498437312: {
        // fragment_webview's tag yields R.layout.fragment_webview, which getDataBinder maps to
        // FragmentWebviewBinding.
        if(tag.equals("layout/fragment_webview_0")) {
                  return R.layout.fragment_webview;
                }
                break;
      }
      case -1473122861: {
        // item_singlechat_message_kefu_picture_to has its own case. The _from form is matched
        // elsewhere under a different label.
        if(tag.equals("layout/item_singlechat_message_kefu_picture_to_0")) {
                  return R.layout.item_singlechat_message_kefu_picture_to;
                }
                break;
      }
      case -1464979642: {
        if(tag.equals("layout/fragment_forget_pwd_0")) {
                  return R.layout.fragment_forget_pwd;
                }
                break;
      }
      case -1435615517: {
        // fragment_my_info_layout and item_my_info_layout are different strings, so a row's tag
        // never returns the screen's id.
        if(tag.equals("layout/fragment_my_info_layout_0")) {
                  return R.layout.fragment_my_info_layout;
                }
                break;
      }
      case -1421635969: {
        if(tag.equals("layout/fragment_user_phone_login_0")) {
                  return R.layout.fragment_user_phone_login;
                }
                break;
      }
      case -1419556387: {
        if(tag.equals("layout/fragment_buy_diamond_list_0")) {
                  return R.layout.fragment_buy_diamond_list;
                }
                break;
      }
      case -1401718639: {
        if(tag.equals("layout/fragment_online_level_rank_layout_0")) {
                  return R.layout.fragment_online_level_rank_layout;
                }
                break;
      }
      case -1398439378: {
        // For example, "layout/item_singlechat_message_text_to_0" gives
        // R.layout.item_singlechat_message_text_to, and
        // "layout/item_singlechat_message_text_from_0" reaches its own case under another label.
        if(tag.equals("layout/item_singlechat_message_text_to_0")) {
                  return R.layout.item_singlechat_message_text_to;
                }
                break;
      }
      case -1398118027: {
        if(tag.equals("layout/fragment_yb_hongbao_notice_setting_0")) {
                  return R.layout.fragment_yb_hongbao_notice_setting;
                }
                break;
      }
      case -1384781909: {
        if(tag.equals("layout/item_theme_live_recyclerview_0")) {
                  return R.layout.item_theme_live_recyclerview;
                }
                break;
      }
      case -1379837221: {
        // layout_chat_kefu_bottom's tag yields the bottom-part id only. The main, panel and top
        // parts each need their own tag.
        if(tag.equals("layout/layout_chat_kefu_bottom_0")) {
                  return R.layout.layout_chat_kefu_bottom;
                }
                break;
      }
      case -1379165923: {
        if(tag.equals("layout/item_singlechat_message_picture_to_0")) {
                  return R.layout.item_singlechat_message_picture_to;
                }
                break;
      }
      case -1301815079: {
        if(tag.equals("layout/item_singlechat_message_video_call_to_0")) {
                  return R.layout.item_singlechat_message_video_call_to;
                }
                break;
      }
      case -1287972919: {
        // view_sex_layout is a short name, but its tag still needs the full "layout/" prefix and
        // "_0" suffix to match.
        if(tag.equals("layout/view_sex_layout_0")) {
                  return R.layout.view_sex_layout;
                }
                break;
      }
      case -1282521094: {
        if(tag.equals("layout/item_singlechat_message_hongbao_from_0")) {
                  return R.layout.item_singlechat_message_hongbao_from;
                }
                break;
      }
      case -1244539065: {
        if(tag.equals("layout/fragment_firefly_layout_0")) {
                  return R.layout.fragment_firefly_layout;
                }
                break;
      }
      case -1237640803: {
        // fragment_zhai_related_main is returned only for its exact tag. It is unrelated to the
        // zhaiyou tags except by name.
        if(tag.equals("layout/fragment_zhai_related_main_0")) {
                  return R.layout.fragment_zhai_related_main;
                }
                break;
      }
      case -1210160702: {
        if(tag.equals("layout/item_singlechat_message_private_live_from_0")) {
                  return R.layout.item_singlechat_message_private_live_from;
                }
                break;
      }
      case -1197086967: {
        // fragment_stream_settings resolves from its exact tag. Case order affects neither the
        // result nor correctness.
        if(tag.equals("layout/fragment_stream_settings_0")) {
                  return R.layout.fragment_stream_settings;
                }
                break;
      }
      case -1140127543: {
        if(tag.equals("layout/fragment_single_chat_call_0")) {
                  return R.layout.fragment_single_chat_call;
                }
                break;
      }
      case -1133179299: {
        // activity_choose_zhaiyou and fragment_zhaiyou have separate strings and labels, so each
        // tag gives its own id.
        if(tag.equals("layout/activity_choose_zhaiyou_0")) {
                  return R.layout.activity_choose_zhaiyou;
                }
                break;
      }
      case -1126683829: {
        // fragment_live_base is matched in full. "layout/fragment_live_0" is not listed and gives
        // 0.
        if(tag.equals("layout/fragment_live_base_0")) {
                  return R.layout.fragment_live_base;
                }
                break;
      }
      case -1118238133: {
        if(tag.equals("layout/item_singlechat_message_hongbao_to_0")) {
                  return R.layout.item_singlechat_message_hongbao_to;
                }
                break;
      }
      case -1102268564: {
        if(tag.equals("layout/fragment_diamond_hongbao_0")) {
                  return R.layout.fragment_diamond_hongbao;
                }
                break;
      }
      case -1100513423: {
        // view_anchor_viewpager_layout's tag returns its own id, separate from
        // view_anchor_credit_head's case later in the switch.
        if(tag.equals("layout/view_anchor_viewpager_layout_0")) {
                  return R.layout.view_anchor_viewpager_layout;
                }
                break;
      }
      case -1084387417: {
        if(tag.equals("layout/item_singlechat_message_kefu_text_from_0")) {
                  return R.layout.item_singlechat_message_kefu_text_from;
                }
                break;
      }
      case -1083732086: {
        if(tag.equals("layout/fragment_user_verify_result_0")) {
                  return R.layout.fragment_user_verify_result;
                }
                break;
      }
      case -1078624279: {
        // fragment_livelist_container_page and fragment_livelist_item_page are matched in
        // different cases, so a container tag never gives the item page id.
        if(tag.equals("layout/fragment_livelist_container_page_0")) {
                  return R.layout.fragment_livelist_container_page;
                }
                break;
      }
      case -1067452769: {
        if(tag.equals("layout/item_singlechat_message_transfer_from_0")) {
                  return R.layout.item_singlechat_message_transfer_from;
                }
                break;
      }
      case -1025064325: {
        if(tag.equals("layout/fragment_yb_single_live_call_record_0")) {
                  return R.layout.fragment_yb_single_live_call_record;
                }
                break;
      }
      case -1021280842: {
        if(tag.equals("layout/item_newest_live_recyclerview_0")) {
                  return R.layout.item_newest_live_recyclerview;
                }
                break;
      }
      // Labels run in ascending numeric order. For a switch on an int, that ordering has no effect
      // on which case runs.
      case -985887980: {
        // "layout/fragment_main_0" matches only here. "layout/fragment_main_left_menu_0" is
        // longer, so equals fails here, and that tag is resolved by its own case.
        if(tag.equals("layout/fragment_main_0")) {
                  return R.layout.fragment_main;
                }
                break;
      }
      case -975735600: {
        if(tag.equals("layout/item_singlechat_message_voice_call_to_0")) {
                  return R.layout.item_singlechat_message_voice_call_to;
                }
                break;
      }
      case -967340848: {
        // item_language's tag gives the row layout id. fragment_language is reached through a
        // different string and label.
        if(tag.equals("layout/item_language_0")) {
                  return R.layout.item_language;
                }
                break;
      }
      case -927108430: {
        // Only the _from form of the tips row is listed, so a tag naming a _to form would return
        // 0.
        if(tag.equals("layout/item_singlechat_message_tips_from_0")) {
                  return R.layout.item_singlechat_message_tips_from;
                }
                break;
      }
      case -917045741: {
        if(tag.equals("layout/item_singlechat_message_private_live_to_0")) {
                  return R.layout.item_singlechat_message_private_live_to;
                }
                break;
      }
      case -912627330: {
        // The video-call top bar's tag is separate from the voice-call top bar's. Each returns its
        // own layout id.
        if(tag.equals("layout/layout_chat_call_video_top_single_chat_view_0")) {
                  return R.layout.layout_chat_call_video_top_single_chat_view;
                }
                break;
      }
      case -892881053: {
        if(tag.equals("layout/layout_chat_bottom_single_chat_view_0")) {
                  return R.layout.layout_chat_bottom_single_chat_view;
                }
                break;
      }
      case -887239186: {
        if(tag.equals("layout/item_hot_live_recyclerview_multi_column_0")) {
                  return R.layout.item_hot_live_recyclerview_multi_column;
                }
                break;
      }
      case -880010829: {
        // The tag keeps the spelling lcoalvideo. A tag spelled "localvideo" gives 0.
        if(tag.equals("layout/view_choose_lcoalvideo_item_layout_0")) {
                  return R.layout.view_choose_lcoalvideo_item_layout;
                }
                break;
      }
      case -871503886: {
        if(tag.equals("layout/fragment_after_register_anchor_recommend_0")) {
                  return R.layout.fragment_after_register_anchor_recommend;
                }
                break;
      }
      case -856461231: {
        // fragment_gash_type is matched only by its full tag in exactly this spelling.
        if(tag.equals("layout/fragment_gash_type_0")) {
                  return R.layout.fragment_gash_type;
                }
                break;
      }
      case -839449814: {
        if(tag.equals("layout/fragment_voice_verify_layout_0")) {
                  return R.layout.fragment_voice_verify_layout;
                }
                break;
      }
      case -785188896: {
        // "layout/fragment_task_0" returns R.layout.fragment_task. "layout/view_task_layout_0" is
        // a different string and resolves elsewhere.
        if(tag.equals("layout/fragment_task_0")) {
                  return R.layout.fragment_task;
                }
                break;
      }
      case -776590623: {
        if(tag.equals("layout/fragment_myinfo_friend_layout_0")) {
                  return R.layout.fragment_myinfo_friend_layout;
                }
                break;
      }
      case -770439272: {
        if(tag.equals("layout/item_singlechat_message_voice_from_0")) {
                  return R.layout.item_singlechat_message_voice_from;
                }
                break;
      }
      case -756203203: {
        // fragment_theme_live's tag gives the screen id. The theme row layouts have their own tags
        // and cases.
        if(tag.equals("layout/fragment_theme_live_0")) {
                  return R.layout.fragment_theme_live;
                }
                break;
      }
      case -748872100: {
        if(tag.equals("layout/fragment_report_layout_0")) {
                  return R.layout.fragment_report_layout;
                }
                break;
      }
      case -723808041: {
        if(tag.equals("layout/fragment_common_hongbao_0")) {
                  return R.layout.fragment_common_hongbao;
                }
                break;
      }
      case -722669249: {
        // "layout/fragment_zhaiyou_apply_0" matches here, and "layout/fragment_zhaiyou_0" is
        // matched in another case. Neither string is a prefix match for the other, because equals
        // compares the whole string.
        if(tag.equals("layout/fragment_zhaiyou_apply_0")) {
                  return R.layout.fragment_zhaiyou_apply;
                }
                break;
      }
      case -702978660: {
        if(tag.equals("layout/fragment_yz_system_message_0")) {
                  return R.layout.fragment_yz_system_message;
                }
                break;
      }
      case -702238145: {
        if(tag.equals("layout/fragment_rank_second_indidator_0")) {
                  return R.layout.fragment_rank_second_indidator;
                }
                break;
      }
      case -699058758: {
        if(tag.equals("layout/item_singlechat_message_gift_from_0")) {
                  return R.layout.item_singlechat_message_gift_from;
                }
                break;
      }
      case -689045685: {
        if(tag.equals("layout/view_myinfo_view_content_layout_0")) {
                  return R.layout.view_myinfo_view_content_layout;
                }
                break;
      }
      case -674699902: {
        if(tag.equals("layout/layout_chat_input_single_shat_view_0")) {
                  return R.layout.layout_chat_input_single_shat_view;
                }
                break;
      }
      case -664240198: {
        // The container variant of notify_reconmand_anchor is matched here. The plain variant sits
        // under a positive label later.
        if(tag.equals("layout/fragment_notify_reconmand_anchor_container_0")) {
                  return R.layout.fragment_notify_reconmand_anchor_container;
                }
                break;
      }
      case -659821882: {
        if(tag.equals("layout/fragment_defriended_list_0")) {
                  return R.layout.fragment_defriended_list;
                }
                break;
      }
      case -605912533: {
        if(tag.equals("layout/item_singlechat_message_card_to_0")) {
                  return R.layout.item_singlechat_message_card_to;
                }
                break;
      }
      case -532567415: {
        // layout_sliding_content's tag maps straight to its id, with no further checks.
        if(tag.equals("layout/layout_sliding_content_0")) {
                  return R.layout.layout_sliding_content;
                }
                break;
      }
      case -500388701: {
        if(tag.equals("layout/fragment_command_hongbao_0")) {
                  return R.layout.fragment_command_hongbao;
                }
                break;
      }
      case -496477015: {
        // activity_service_settings's binding lives in another package, but its tag takes the same
        // "layout/<name>_0" form and resolves to the same R.layout id used in getDataBinder.
        if(tag.equals("layout/activity_service_settings_0")) {
                  return R.layout.activity_service_settings;
                }
                break;
      }
      case -491294476: {
        if(tag.equals("layout/layout_revideo_preview_view_0")) {
                  return R.layout.layout_revideo_preview_view;
                }
                break;
      }
      case -441193668: {
        if(tag.equals("layout/view_single_chat_main_layout_0")) {
                  return R.layout.view_single_chat_main_layout;
                }
                break;
      }
      case -428305617: {
        // "layout/activity_choose_photos_0" returns R.layout.activity_choose_photos, the id that
        // getDataBinder's first case binds.
        if(tag.equals("layout/activity_choose_photos_0")) {
                  return R.layout.activity_choose_photos;
                }
                break;
      }
      case -401216665: {
        if(tag.equals("layout/fragment_album_select_0")) {
                  return R.layout.fragment_album_select;
                }
                break;
      }
      case -320027293: {
        if(tag.equals("layout/view_zone_content_item_layout_0")) {
                  return R.layout.view_zone_content_item_layout;
                }
                break;
      }
      case -295744590: {
        // layout_zone_info_edit_mid and layout_zone_info_edit_top are matched in neighbouring
        // cases, and bottom appears near the start. Each returns its own part's id.
        if(tag.equals("layout/layout_zone_info_edit_mid_0")) {
                  return R.layout.layout_zone_info_edit_mid;
                }
                break;
      }
      case -289089665: {
        if(tag.equals("layout/layout_zone_info_edit_top_0")) {
                  return R.layout.layout_zone_info_edit_top;
                }
                break;
      }
      case -277591775: {
        if(tag.equals("layout/fragment_single_live_base_container_layout_0")) {
                  return R.layout.fragment_single_live_base_container_layout;
                }
                break;
      }
      case -236778668: {
        // fragment_verify is a short name, and the longer user_verify tags do not match it.
        // "layout/fragment_user_verify_0" has its own case.
        if(tag.equals("layout/fragment_verify_0")) {
                  return R.layout.fragment_verify;
                }
                break;
      }
      case -235279766: {
        if(tag.equals("layout/fragment_real_name_approve_alipay_0")) {
                  return R.layout.fragment_real_name_approve_alipay;
                }
                break;
      }
      case -218424042: {
        // layout_chat_kefu_panel resolves here. The result selects LayoutChatKefuPanelBinding once
        // passed on to getDataBinder.
        if(tag.equals("layout/layout_chat_kefu_panel_0")) {
                  return R.layout.layout_chat_kefu_panel;
                }
                break;
      }
      case -181127821: {
        if(tag.equals("layout/fragment_test_lat_lng_0")) {
                  return R.layout.fragment_test_lat_lng;
                }
                break;
      }
      case -143705170: {
        // "layout/fragment_rank_list_base_biz_0" and "layout/fragment_rank_list_base_0" are
        // distinct strings with distinct labels, so each yields its own id.
        if(tag.equals("layout/fragment_rank_list_base_biz_0")) {
                  return R.layout.fragment_rank_list_base_biz;
                }
                break;
      }
      case -22301121: {
        if(tag.equals("layout/fragment_careabout_live_container_layout_0")) {
                  return R.layout.fragment_careabout_live_container_layout;
                }
                break;
      }
      // The labels turn positive from here on. Hash values can be negative or positive, and both
      // are valid switch labels.
      case 13338616: {
        if(tag.equals("layout/fragment_transfer_chat_layout_0")) {
                  return R.layout.fragment_transfer_chat_layout;
                }
                break;
      }
      case 27022109: {
        // item_singlechat_message_text_from's case sits among the positive labels, far from its
        // _to partner, because the two strings hash differently.
        if(tag.equals("layout/item_singlechat_message_text_from_0")) {
                  return R.layout.item_singlechat_message_text_from;
                }
                break;
      }
      case 29509950: {
        if(tag.equals("layout/fragment_single_live_set_layout_0")) {
                  return R.layout.fragment_single_live_set_layout;
                }
                break;
      }
      case 30911837: {
        if(tag.equals("layout/view_myinfo_header_layout_0")) {
                  return R.layout.view_myinfo_header_layout;
                }
                break;
      }
      case 34125518: {
        if(tag.equals("layout/fragment_dew_layout_0")) {
                  return R.layout.fragment_dew_layout;
                }
                break;
      }
      case 104602220: {
        // fragment_main_left_menu is matched only by its full tag, never by
        // "layout/fragment_main_0".
        if(tag.equals("layout/fragment_main_left_menu_0")) {
                  return R.layout.fragment_main_left_menu;
                }
                break;
      }
      case 113607215: {
        if(tag.equals("layout/view_live_animation_status_layout_0")) {
                  return R.layout.view_live_animation_status_layout;
                }
                break;
      }
      case 156295509: {
        // A view inflated from layout_empty_list_view carries this tag, and the returned id leads
        // to LayoutEmptyListViewBinding.
        if(tag.equals("layout/layout_empty_list_view_0")) {
                  return R.layout.layout_empty_list_view;
                }
                break;
      }
      case 161375801: {
        if(tag.equals("layout/item_hot_live_recyclerview_theme_0")) {
                  return R.layout.item_hot_live_recyclerview_theme;
                }
                break;
      }
      case 174604759: {
        // "layout/fragment_setting_0" matches here, and "layout/fragment_privacy_setting_layout_0"
        // has its own case. The shorter name is not matched as a substring.
        if(tag.equals("layout/fragment_setting_0")) {
                  return R.layout.fragment_setting;
                }
                break;
      }
      case 182851945: {
        if(tag.equals("layout/item_singlechat_message_voice_to_0")) {
                  return R.layout.item_singlechat_message_voice_to;
                }
                break;
      }
      case 189355188: {
        // fragment_user_verify's tag returns the verify screen id. fragment_user_verify_result is
        // resolved by a different string.
        if(tag.equals("layout/fragment_user_verify_0")) {
                  return R.layout.fragment_user_verify;
                }
                break;
      }
      case 194937971: {
        if(tag.equals("layout/fragment_video_verify_layout_0")) {
                  return R.layout.fragment_video_verify_layout;
                }
                break;
      }
      case 209741835: {
        if(tag.equals("layout/item_singlechat_message_gift_to_0")) {
                  return R.layout.item_singlechat_message_gift_to;
                }
                break;
      }
      case 250794894: {
        // fragment_member_base_layout's tag gives its own id and nothing else.
        if(tag.equals("layout/fragment_member_base_layout_0")) {
                  return R.layout.fragment_member_base_layout;
                }
                break;
      }
      case 265209171: {
        if(tag.equals("layout/fragment_obs_live_guidance_0")) {
                  return R.layout.fragment_obs_live_guidance;
                }
                break;
      }
      case 272292693: {
        if(tag.equals("layout/layout_chat_main_single_chat_view_0")) {
                  return R.layout.layout_chat_main_single_chat_view;
                }
                break;
      }
      case 275388370: {
        if(tag.equals("layout/fragment_exchange_gemstone_layout_0")) {
                  return R.layout.fragment_exchange_gemstone_layout;
                }
                break;
      }
      case 322567849: {
        // layout_chat_kefu_main completes the four kefu parts. Each part's tag resolves
        // independently.
        if(tag.equals("layout/layout_chat_kefu_main_0")) {
                  return R.layout.layout_chat_kefu_main;
                }
                break;
      }
      case 367874780: {
        if(tag.equals("layout/fragment_search_friend_0")) {
                  return R.layout.fragment_search_friend;
                }
                break;
      }
      case 371272659: {
        if(tag.equals("layout/fragment_recording_layout_0")) {
                  return R.layout.fragment_recording_layout;
                }
                break;
      }
      case 423137472: {
        if(tag.equals("layout/view_task_layout_0")) {
                  return R.layout.view_task_layout;
                }
                break;
      }
      case 423753077: {
        // "layout/activity_main_0" returns R.layout.activity_main, while "layout/fragment_main_0"
        // returns a different id, so the activity and fragment roots get different binding
        // classes.
        if(tag.equals("layout/activity_main_0")) {
                  return R.layout.activity_main;
                }
                break;
      }
      case 459409869: {
        if(tag.equals("layout/fragment_zuojia_warehouse_0")) {
                  return R.layout.fragment_zuojia_warehouse;
                }
                break;
      }
      case 461937751: {
        if(tag.equals("layout/fragment_zone_rank_rich_0")) {
                  return R.layout.fragment_zone_rank_rich;
                }
                break;
      }
      case 475885025: {
        if(tag.equals("layout/fragment_chat_send_pic_0")) {
                  return R.layout.fragment_chat_send_pic;
                }
                break;
      }
      case 481133063: {
        // The invite_call row is listed here only in its _to form. A tag for another form of it
        // gives 0.
        if(tag.equals("layout/item_singlechat_message_invite_call_to_0")) {
                  return R.layout.item_singlechat_message_invite_call_to;
                }
                break;
      }
      case 502056297: {
        if(tag.equals("layout/item_care_private_live_layout_online_0")) {
                  return R.layout.item_care_private_live_layout_online;
                }
                break;
      }
      case 527489449: {
        // view_zone_page_header_version and view_zone_page_content_version are separate strings,
        // each with its own case.
        if(tag.equals("layout/view_zone_page_header_version_0")) {
                  return R.layout.view_zone_page_header_version;
                }
                break;
      }
      case 613590593: {
        if(tag.equals("layout/item_zone_fensi_layout_0")) {
                  return R.layout.item_zone_fensi_layout;
                }
                break;
      }
      case 647792298: {
        if(tag.equals("layout/fragment_exchange_gold_firefly_layout_0")) {
                  return R.layout.fragment_exchange_gold_firefly_layout;
                }
                break;
      }
      case 677590075: {
        if(tag.equals("layout/fragment_ranklist_main_page_0")) {
                  return R.layout.fragment_ranklist_main_page;
                }
                break;
      }
      case 705486328: {
        if(tag.equals("layout/fragment_notify_reconmand_anchor_0")) {
                  return R.layout.fragment_notify_reconmand_anchor;
                }
                break;
      }
      case 743434927: {
        // fragment_pay_result's tag maps to the result screen, not to pay_type_layout.
        if(tag.equals("layout/fragment_pay_result_0")) {
                  return R.layout.fragment_pay_result;
                }
                break;
      }
      case 750825751: {
        if(tag.equals("layout/fragment_add_friend_0")) {
                  return R.layout.fragment_add_friend;
                }
                break;
      }
      case 753436980: {
        if(tag.equals("layout/fragment_zone_videoplay_layout_0")) {
                  return R.layout.fragment_zone_videoplay_layout;
                }
                break;
      }
      case 754936122: {
        if(tag.equals("layout/view_nickname_and_level_layout_0")) {
                  return R.layout.view_nickname_and_level_layout;
                }
                break;
      }
      case 771455908: {
        // "layout/layout_chat_input_0" matches only the plain input layout. The two single_shat
        // input variants need their longer tags.
        if(tag.equals("layout/layout_chat_input_0")) {
                  return R.layout.layout_chat_input;
                }
                break;
      }
      case 774356803: {
        if(tag.equals("layout/fragment_zone_info_edit_0")) {
                  return R.layout.fragment_zone_info_edit;
                }
                break;
      }
      case 798909903: {
        if(tag.equals("layout/item_nearby_live_recyclerview_0")) {
                  return R.layout.item_nearby_live_recyclerview;
                }
                break;
      }
      case 840370855: {
        if(tag.equals("layout/fragment_vip_layout_0")) {
                  return R.layout.fragment_vip_layout;
                }
                break;
      }
      case 842994497: {
        // fragment_after_register's tag is matched in full. The anchor_recommend variant sits
        // under a negative label much earlier.
        if(tag.equals("layout/fragment_after_register_0")) {
                  return R.layout.fragment_after_register;
                }
                break;
      }
      case 848474657: {
        if(tag.equals("layout/fragment_charm_yesterday_0")) {
                  return R.layout.fragment_charm_yesterday;
                }
                break;
      }
      case 858193217: {
        if(tag.equals("layout/fragment_start_living_0")) {
                  return R.layout.fragment_start_living;
                }
                break;
      }
      case 910625105: {
        if(tag.equals("layout/item_recommanded_anchor_view_0")) {
                  return R.layout.item_recommanded_anchor_view;
                }
                break;
      }
      case 945235955: {
        // fragment_language's tag returns the language screen id, which getDataBinder maps to
        // FragmentLanguageBinding.
        if(tag.equals("layout/fragment_language_0")) {
                  return R.layout.fragment_language;
                }
                break;
      }
      case 953984354: {
        if(tag.equals("layout/fragment_choose_video_from_local_layout_0")) {
                  return R.layout.fragment_choose_video_from_local_layout;
                }
                break;
      }
      case 973315518: {
        if(tag.equals("layout/fragment_chat_expression_emoj_0")) {
                  return R.layout.fragment_chat_expression_emoj;
                }
                break;
      }
      case 977351742: {
        if(tag.equals("layout/fragment_zone_rank_charm_0")) {
                  return R.layout.fragment_zone_rank_charm;
                }
                break;
      }
      case 988103487: {
        if(tag.equals("layout/view_verify_name_approve_success_0")) {
                  return R.layout.view_verify_name_approve_success;
                }
                break;
      }
      case 1028748485: {
        // activity_hong_bao_detail uses "hong_bao", while fragment_hb_detail uses "hb". They are
        // different strings with different ids.
        if(tag.equals("layout/activity_hong_bao_detail_0")) {
                  return R.layout.activity_hong_bao_detail;
                }
                break;
      }
      case 1039165018: {
        if(tag.equals("layout/fragment_choose_city_0")) {
                  return R.layout.fragment_choose_city;
                }
                break;
      }
      case 1065905990: {
        if(tag.equals("layout/fragment_single_user_info_0")) {
                  return R.layout.fragment_single_user_info;
                }
                break;
      }
      case 1067458096: {
        if(tag.equals("layout/item_singlechat_message_transfer_to_0")) {
                  return R.layout.item_singlechat_message_transfer_to;
                }
                break;
      }
      case 1068737446: {
        // fragment_chat_expression is matched here. The _emoj variant and the kefu expression
        // layout are matched in their own cases.
        if(tag.equals("layout/fragment_chat_expression_0")) {
                  return R.layout.fragment_chat_expression;
                }
                break;
      }
      case 1090223787: {
        if(tag.equals("layout/fragment_privacy_setting_layout_0")) {
                  return R.layout.fragment_privacy_setting_layout;
                }
                break;
      }
      case 1157622383: {
        if(tag.equals("layout/fragment_zone_video_list_layout_0")) {
                  return R.layout.fragment_zone_video_list_layout;
                }
                break;
      }
      case 1170233656: {
        if(tag.equals("layout/item_singlechat_message_kefu_text_to_0")) {
                  return R.layout.item_singlechat_message_kefu_text_to;
                }
                break;
      }
      case 1200096506: {
        if(tag.equals("layout/item_anchor_reconmmend_gridview_view_0")) {
                  return R.layout.item_anchor_reconmmend_gridview_view;
                }
                break;
      }
      case 1220754894: {
        // activity_photo_view's tag returns its own id, separate from activity_photo_preview's
        // case among the negative labels.
        if(tag.equals("layout/activity_photo_view_0")) {
                  return R.layout.activity_photo_view;
                }
                break;
      }
      case 1246707431: {
        if(tag.equals("layout/layout_chat_call_voice_top_single_chat_view_0")) {
                  return R.layout.layout_chat_call_voice_top_single_chat_view;
                }
                break;
      }
      case 1254046049: {
        if(tag.equals("layout/fragment_friend_invitation_0")) {
                  return R.layout.fragment_friend_invitation;
                }
                break;
      }
      case 1270638978: {
        if(tag.equals("layout/item_singlechat_message_kefu_picture_from_0")) {
                  return R.layout.item_singlechat_message_kefu_picture_from;
                }
                break;
      }
      case 1273541530: {
        if(tag.equals("layout/item_samecity_voice_live_layout_0")) {
                  return R.layout.item_samecity_voice_live_layout;
                }
                break;
      }
      case 1281495601: {
        if(tag.equals("layout/view_zone_page_content_version_0")) {
                  return R.layout.view_zone_page_content_version;
                }
                break;
      }
      case 1284801702: {
        // item_singlechat_message_location_to resolves here, and the _from form sits under a later
        // label. Both map to distinct ids.
        if(tag.equals("layout/item_singlechat_message_location_to_0")) {
                  return R.layout.item_singlechat_message_location_to;
                }
                break;
      }
      case 1290602603: {
        if(tag.equals("layout/fragment_end_live_0")) {
                  return R.layout.fragment_end_live;
                }
                break;
      }
      case 1330535167: {
        if(tag.equals("layout/fragment_album_preview_0")) {
                  return R.layout.fragment_album_preview;
                }
                break;
      }
      case 1357987280: {
        // "layout/fragment_zhaiyou_0" returns R.layout.fragment_zhaiyou, which getDataBinder maps
        // to FragmentZhaiyouBinding.
        if(tag.equals("layout/fragment_zhaiyou_0")) {
                  return R.layout.fragment_zhaiyou;
                }
                break;
      }
      case 1367675098: {
        // fragment_rank_list_base resolves here, and the _biz variant resolves in its own case, so
        // the two binding classes are never mixed up.
        if(tag.equals("layout/fragment_rank_list_base_0")) {
                  return R.layout.fragment_rank_list_base;
                }
                break;
      }
      case 1368943180: {
        if(tag.equals("layout/item_singlechat_message_picture_from_0")) {
                  return R.layout.item_singlechat_message_picture_from;
                }
                break;
      }
      case 1381288448: {
        if(tag.equals("layout/item_my_info_layout_0")) {
                  return R.layout.item_my_info_layout;
                }
                break;
      }
      case 1400755473: {
        if(tag.equals("layout/fragment_zone_photo_layout_0")) {
                  return R.layout.fragment_zone_photo_layout;
                }
                break;
      }
      case 1430784490: {
        if(tag.equals("layout/fragment_buy_gemstone_0")) {
                  return R.layout.fragment_buy_gemstone;
                }
                break;
      }
      case 1436108762: {
        if(tag.equals("layout/item_singlechat_message_card_from_0")) {
                  return R.layout.item_singlechat_message_card_from;
                }
                break;
      }
      case 1441217500: {
        // The tag keeps the underscore before the digit, "layout/view_rank_top_3_0", even though
        // the binding class name drops it.
        if(tag.equals("layout/view_rank_top_3_0")) {
                  return R.layout.view_rank_top_3;
                }
                break;
      }
      case 1475661166: {
        if(tag.equals("layout/fragment_real_name_approve_id_photo_0")) {
                  return R.layout.fragment_real_name_approve_id_photo;
                }
                break;
      }
      case 1480278163: {
        if(tag.equals("layout/fragment_fensi_list_0")) {
                  return R.layout.fragment_fensi_list;
                }
                break;
      }
      case 1482866814: {
        // The spelling of_nomal is part of the exact tag. Any other spelling gives 0.
        if(tag.equals("layout/dialog_binding_account_of_nomal_0")) {
                  return R.layout.dialog_binding_account_of_nomal;
                }
                break;
      }
      case 1483156497: {
        if(tag.equals("layout/fragment_register_nickname_0")) {
                  return R.layout.fragment_register_nickname;
                }
                break;
      }
      case 1495919565: {
        if(tag.equals("layout/layout_recorder_video_above_view_0")) {
                  return R.layout.layout_recorder_video_above_view;
                }
                break;
      }
      case 1504157184: {
        if(tag.equals("layout/fragment_user_id_login_0")) {
                  return R.layout.fragment_user_id_login;
                }
                break;
      }
      case 1517499852: {
        if(tag.equals("layout/fragment_add_friend_verify_info_0")) {
                  return R.layout.fragment_add_friend_verify_info;
                }
                break;
      }
      case 1550636551: {
        if(tag.equals("layout/fragment_modify_password_0")) {
                  return R.layout.fragment_modify_password;
                }
                break;
      }
      case 1556872890: {
        if(tag.equals("layout/fragment_giving_hongbao_0")) {
                  return R.layout.fragment_giving_hongbao;
                }
                break;
      }
      case 1562392770: {
        if(tag.equals("layout/fragment_phone_number_bind_layout_0")) {
                  return R.layout.fragment_phone_number_bind_layout;
                }
                break;
      }
      case 1563164561: {
        if(tag.equals("layout/fragment_rank_list_dialog_0")) {
                  return R.layout.fragment_rank_list_dialog;
                }
                break;
      }
      case 1565806525: {
        if(tag.equals("layout/fragment_hb_detail_0")) {
                  return R.layout.fragment_hb_detail;
                }
                break;
      }
      case 1573928931: {
        // "layout/activity_splash_0" returns R.layout.activity_splash. Like every case, it needs
        // both the hash match and the equals match.
        if(tag.equals("layout/activity_splash_0")) {
                  return R.layout.activity_splash;
                }
                break;
      }
      case 1611101250: {
        if(tag.equals("layout/view_anchor_credit_head_0")) {
                  return R.layout.view_anchor_credit_head;
                }
                break;
      }
      case 1641322389: {
        if(tag.equals("layout/item_singlechat_message_location_from_0")) {
                  return R.layout.item_singlechat_message_location_from;
                }
                break;
      }
      case 1642705351: {
        if(tag.equals("layout/fragment_register_input_pwd_0")) {
                  return R.layout.fragment_register_input_pwd;
                }
                break;
      }
      case 1661702988: {
        if(tag.equals("layout/item_new_show_live_recyclerview_0")) {
                  return R.layout.item_new_show_live_recyclerview;
                }
                break;
      }
      case 1665792919: {
        // The long name item_zone_photo_album_addphoto_iconview_layout must appear in full in the
        // tag. Shortened forms give 0.
        if(tag.equals("layout/item_zone_photo_album_addphoto_iconview_layout_0")) {
                  return R.layout.item_zone_photo_album_addphoto_iconview_layout;
                }
                break;
      }
      case 1670060056: {
        if(tag.equals("layout/view_care_live_item_divider_0")) {
                  return R.layout.view_care_live_item_divider;
                }
                break;
      }
      case 1718474722: {
        if(tag.equals("layout/fragment_chat_kefu_expression_0")) {
                  return R.layout.fragment_chat_kefu_expression;
                }
                break;
      }
      case 1732298695: {
        if(tag.equals("layout/layout_chat_top_single_chat_view_0")) {
                  return R.layout.layout_chat_top_single_chat_view;
                }
                break;
      }
      case 1754332639: {
        if(tag.equals("layout/item_zone_videos_thumb_layout_0")) {
                  return R.layout.item_zone_videos_thumb_layout;
                }
                break;
      }
      case 1829174179: {
        if(tag.equals("layout/fragment_user_guide_0")) {
                  return R.layout.fragment_user_guide;
                }
                break;
      }
      case 1850364509: {
        if(tag.equals("layout/fragment_sex_filter_dialog_0")) {
                  return R.layout.fragment_sex_filter_dialog;
                }
                break;
      }
      case 1855761646: {
        // The tag keeps the spelling fraview_gment_famliy, matching the label that getDataBinder
        // uses for FraviewGmentFamliyDetailHeadBinding.
        if(tag.equals("layout/fraview_gment_famliy_detail_head_0")) {
                  return R.layout.fraview_gment_famliy_detail_head;
                }
                break;
      }
      case 1857125337: {
        if(tag.equals("layout/fragment_recorder_0")) {
                  return R.layout.fragment_recorder;
                }
                break;
      }
      case 1882930467: {
        if(tag.equals("layout/fragment_single_live_base_layout_0")) {
                  return R.layout.fragment_single_live_base_layout;
                }
                break;
      }
      case 1892655238: {
        if(tag.equals("layout/fragment_yinghuo_rank_base_layout_0")) {
                  return R.layout.fragment_yinghuo_rank_base_layout;
                }
                break;
      }
      case 1938691542: {
        if(tag.equals("layout/item_zone_videos_layout_0")) {
                  return R.layout.item_zone_videos_layout;
                }
                break;
      }
      case 1968066936: {
        if(tag.equals("layout/fragment_register_input_phone_0")) {
                  return R.layout.fragment_register_input_phone;
                }
                break;
      }
      case 1978145253: {
        if(tag.equals("layout/fragment_zone_base_new_content_layout_0")) {
                  return R.layout.fragment_zone_base_new_content_layout;
                }
                break;
      }
      case 2035226308: {
        // item_hot_live_recyclerview_foreign is matched here. The multi_column and theme variants
        // each have their own string.
        if(tag.equals("layout/item_hot_live_recyclerview_foreign_0")) {
                  return R.layout.item_hot_live_recyclerview_foreign;
                }
                break;
      }
      case 2045780918: {
        if(tag.equals("layout/fragment_album_0")) {
                  return R.layout.fragment_album;
                }
                break;
      }
      case 2047936224: {
        // item_singlechat_message_black's tag returns its id. It has no _from or _to forms in this
        // switch.
        if(tag.equals("layout/item_singlechat_message_black_0")) {
                  return R.layout.item_singlechat_message_black;
                }
                break;
      }
      case 2104281697: {
        if(tag.equals("layout/fragment_livelist_item_page_0")) {
                  return R.layout.fragment_livelist_item_page;
                }
                break;
      }
      case 2110481016: {
        if(tag.equals("layout/fragment_takecare_layout_0")) {
                  return R.layout.fragment_takecare_layout;
                }
                break;
      }
      case 2122844811: {
        if(tag.equals("layout/fragment_zone_anchor_credit_0")) {
                  return R.layout.fragment_zone_anchor_credit;
                }
                break;
      }
      case 2125335878: {
        if(tag.equals("layout/fragment_single_chat_modify_layout_0")) {
                  return R.layout.fragment_single_chat_modify_layout;
                }
                break;
      }
      case 2133524712: {
        // This is the last case. A tag that fails its equals check breaks out to the final return
        // 0, the same as a tag that matched no label at all.
        if(tag.equals("layout/fragment_zone_video_layout_0")) {
                  return R.layout.fragment_zone_video_layout;
                }
                // The switch ends right after this break, so it makes no difference to control
                // flow. It keeps the last case in the same shape as the others.
                break;
      }
    }
    // This is reached for unknown tags and for hash collisions that fail the equals check. The
    // value 0 is never a valid resource id, so it safely means "not found".
    return 0;
  }

  /**
   * Maps a numeric binding-variable id back to its name by using the id as an index into
   * InnerBrLookup.sKeys. Any id below zero or at or past the array length returns null instead of
   * throwing, so callers must handle a null name.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked because a negative index or one equal to the length would throw
    // ArrayIndexOutOfBoundsException. With the 38 names listed below, the valid ids are 0 through
    // 37.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        // For example, localId 5 returns "baseView", 0 returns "_all" and 37 returns
        // "zuojiaWarehousePresenter". The array is read each time, with no copy or caching.
        return InnerBrLookup.sKeys[localId];
    }
    // For example, localId -1 and localId 38 both land here. Ids past the last index give null
    // rather than wrapping around or clamping.
    return null;
  }

  /**
   * Holds the binding-variable names, with each name's array index serving as its numeric id. The
   * position of every entry is therefore part of the contract. Inserting, removing or reordering a
   * name shifts every later id, and convertBrIdToString would then return the wrong name for those
   * ids.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 is "_all", so id 0 resolves to that name. The remaining names run in ascending
     * string order, so "account" is 1 and "zuojiaWarehousePresenter" is 37. A new name has to go
     * in at the index its id is given, not simply be appended.
     */
    static String[] sKeys = new String[]{
      "_all"
      , "account"
      , "adapter"
      , "albumAdapter"
      , "anchor"
      , "baseView"
      , "bitmap"
      , "bmpAd"
      , "cityBean"
      , "clickListener"
      , "code"
      , "data"
      , "fragment"
      , "friend"
      , "item_name"
      , "listAdapter"
      , "listEntity"
      , "mPhoneBind"
      , "message"
      , "myInfoContentView"
      , "myInfoHeaderView"
      , "onClickListener"
      , "password"
      , "photosAdapter"
      , "photosAdapters"
      , "position"
      , "presenter"
      , "registerBean"
      , "result"
      , "room"
      , "taskNumView"
      , "user"
      , "userstatehelper"
      , "video_face_url"
      , "view"
      , "viewModel"
      , "zuojiaBean"
      , "zuojiaWarehousePresenter"};
  }
}
