/*
 * Binds the game detail screen's layout to typed view references: each inflate overload inflates
 * the fragment_game_detail layout and hands its root to bind, which looks up twenty child views by
 * id in a fixed order. bind either returns a fully populated binding or throws for the first id it
 * cannot find, so a caller never sees a partly filled instance. Callers reach the views through
 * the public final fields and the root through getRoot; nothing is looked up again after bind
 * returns.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.ui.view.FolderTextView;
import com.meta.box.ui.view.MyRatingBar;
import com.meta.box.ui.view.TitleBarLayout;
import com.telriro.show.R;

public final class FragmentGameDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnContainer;

  @NonNull
  public final DownloadProgressButton dpnGameDetailStartGame;

  @NonNull
  public final DownloadProgressButton dpnGameDetailUpdateGame;

  @NonNull
  public final FrameLayout flLocationPermissions;

  @NonNull
  public final FolderTextView ftvGameDetailDesc;

  @NonNull
  public final ImageView ivGameDetailGameIcon;

  @NonNull
  public final LinearLayout llGameDetailDescPlaceholder;

  @NonNull
  public final LinearLayout llGameDetailRecommend;

  @NonNull
  public final NestedScrollView nsvGameDetailWhole;

  @NonNull
  public final RecyclerView rvGameDetailGameCover;

  @NonNull
  public final RecyclerView rvGameDetailRelatedRecommend;

  @NonNull
  public final Space spaceGameDetailPlaceholder;

  @NonNull
  public final TitleBarLayout tlGameDetailTitleBar;

  @NonNull
  public final TextView tvFeedbackGameQuestion;

  @NonNull
  public final TextView tvGameDetailGameName;

  @NonNull
  public final AppCompatTextView tvGameDetailGameRattingCount;

  @NonNull
  public final AppCompatTextView tvGameDetailInfo;

  @NonNull
  public final TextView tvGameDetailRecommendTitle;

  @NonNull
  public final TextView tvRelevant;

  @NonNull
  public final MyRatingBar vGameDetailRatting;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each field is
   * non-null for the binding's whole life; the fields are final, so binding a new view tree needs
   * a new instance.
   */
  private FragmentGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnContainer,
      @NonNull DownloadProgressButton dpnGameDetailStartGame,
      @NonNull DownloadProgressButton dpnGameDetailUpdateGame,
      @NonNull FrameLayout flLocationPermissions,
      @NonNull FolderTextView ftvGameDetailDesc, @NonNull ImageView ivGameDetailGameIcon,
      @NonNull LinearLayout llGameDetailDescPlaceholder,
      @NonNull LinearLayout llGameDetailRecommend, @NonNull NestedScrollView nsvGameDetailWhole,
      @NonNull RecyclerView rvGameDetailGameCover,
      @NonNull RecyclerView rvGameDetailRelatedRecommend, @NonNull Space spaceGameDetailPlaceholder,
      @NonNull TitleBarLayout tlGameDetailTitleBar, @NonNull TextView tvFeedbackGameQuestion,
      @NonNull TextView tvGameDetailGameName,
      @NonNull AppCompatTextView tvGameDetailGameRattingCount,
      @NonNull AppCompatTextView tvGameDetailInfo,
      @NonNull TextView tvGameDetailRecommendTitle, @NonNull TextView tvRelevant,
      @NonNull MyRatingBar vGameDetailRatting) {
    this.rootView = rootView;
    this.bottomBtnContainer = bottomBtnContainer;
    this.dpnGameDetailStartGame = dpnGameDetailStartGame;
    this.dpnGameDetailUpdateGame = dpnGameDetailUpdateGame;
    this.flLocationPermissions = flLocationPermissions;
    this.ftvGameDetailDesc = ftvGameDetailDesc;
    this.ivGameDetailGameIcon = ivGameDetailGameIcon;
    this.llGameDetailDescPlaceholder = llGameDetailDescPlaceholder;
    this.llGameDetailRecommend = llGameDetailRecommend;
    this.nsvGameDetailWhole = nsvGameDetailWhole;
    this.rvGameDetailGameCover = rvGameDetailGameCover;
    this.rvGameDetailRelatedRecommend = rvGameDetailRelatedRecommend;
    this.spaceGameDetailPlaceholder = spaceGameDetailPlaceholder;
    this.tlGameDetailTitleBar = tlGameDetailTitleBar;
    this.tvFeedbackGameQuestion = tvFeedbackGameQuestion;
    this.tvGameDetailGameName = tvGameDetailGameName;
    this.tvGameDetailGameRattingCount = tvGameDetailGameRattingCount;
    this.tvGameDetailInfo = tvGameDetailInfo;
    this.tvGameDetailRecommendTitle = tvGameDetailRecommendTitle;
    this.tvRelevant = tvRelevant;
    this.vGameDetailRatting = vGameDetailRatting;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout instead of the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout params from, so whoever
   * adds the returned root to a container later supplies them.
   */
  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than the parent; the parent, when given, only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing and bind throws, the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_btn_container;
      // findViewById checks rootView itself and then its descendants; if an id appears more than
      // once, whichever match the search reaches first is used.
      ConstraintLayout bottomBtnContainer = rootView.findViewById(id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_start_game;
      DownloadProgressButton dpnGameDetailStartGame = rootView.findViewById(id);
      if (dpnGameDetailStartGame == null) {
        break missingId;
      }

      id = R.id.dpn_game_detail_update_game;
      DownloadProgressButton dpnGameDetailUpdateGame = rootView.findViewById(id);
      if (dpnGameDetailUpdateGame == null) {
        break missingId;
      }

      id = R.id.fl_location_permissions;
      FrameLayout flLocationPermissions = rootView.findViewById(id);
      if (flLocationPermissions == null) {
        break missingId;
      }

      id = R.id.ftv_game_detail_desc;
      FolderTextView ftvGameDetailDesc = rootView.findViewById(id);
      if (ftvGameDetailDesc == null) {
        break missingId;
      }

      id = R.id.iv_game_detail_game_icon;
      ImageView ivGameDetailGameIcon = rootView.findViewById(id);
      if (ivGameDetailGameIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_desc_placeholder;
      LinearLayout llGameDetailDescPlaceholder = rootView.findViewById(id);
      if (llGameDetailDescPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_game_detail_recommend;
      LinearLayout llGameDetailRecommend = rootView.findViewById(id);
      if (llGameDetailRecommend == null) {
        break missingId;
      }

      id = R.id.nsv_game_detail_whole;
      NestedScrollView nsvGameDetailWhole = rootView.findViewById(id);
      if (nsvGameDetailWhole == null) {
        break missingId;
      }

      id = R.id.rv_game_detail_game_cover;
      RecyclerView rvGameDetailGameCover = rootView.findViewById(id);
      if (rvGameDetailGameCover == null) {
        break missingId;
      }

      id = R.id.rv_game_detail_related_recommend;
      RecyclerView rvGameDetailRelatedRecommend = rootView.findViewById(id);
      if (rvGameDetailRelatedRecommend == null) {
        break missingId;
      }

      id = R.id.space_game_detail_placeholder;
      Space spaceGameDetailPlaceholder = rootView.findViewById(id);
      if (spaceGameDetailPlaceholder == null) {
        break missingId;
      }

      id = R.id.tl_game_detail_title_bar;
      TitleBarLayout tlGameDetailTitleBar = rootView.findViewById(id);
      if (tlGameDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_game_question;
      TextView tvFeedbackGameQuestion = rootView.findViewById(id);
      if (tvFeedbackGameQuestion == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_game_name;
      TextView tvGameDetailGameName = rootView.findViewById(id);
      if (tvGameDetailGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_game_ratting_count;
      AppCompatTextView tvGameDetailGameRattingCount = rootView.findViewById(id);
      if (tvGameDetailGameRattingCount == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_info;
      AppCompatTextView tvGameDetailInfo = rootView.findViewById(id);
      if (tvGameDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_recommend_title;
      TextView tvGameDetailRecommendTitle = rootView.findViewById(id);
      if (tvGameDetailRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_relevant;
      TextView tvRelevant = rootView.findViewById(id);
      if (tvRelevant == null) {
        break missingId;
      }

      id = R.id.v_game_detail_ratting;
      MyRatingBar vGameDetailRatting = rootView.findViewById(id);
      if (vGameDetailRatting == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeded, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all ids are present.
      return new FragmentGameDetailBinding((ConstraintLayout) rootView, bottomBtnContainer,
          dpnGameDetailStartGame, dpnGameDetailUpdateGame, flLocationPermissions, ftvGameDetailDesc, ivGameDetailGameIcon,
          llGameDetailDescPlaceholder, llGameDetailRecommend, nsvGameDetailWhole,
          rvGameDetailGameCover, rvGameDetailRelatedRecommend, spaceGameDetailPlaceholder,
          tlGameDetailTitleBar, tvFeedbackGameQuestion, tvGameDetailGameName,
          tvGameDetailGameRattingCount, tvGameDetailInfo, tvGameDetailRecommendTitle, tvRelevant,
          vGameDetailRatting);
    }
    // getResourceName returns a name such as package:id/entry; for example, if both
    // ftv_game_detail_desc and tv_relevant are absent, the message names only
    // ftv_game_detail_desc, because it is checked first and ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
