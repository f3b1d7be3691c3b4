/*
 * Gives typed access to the ten children of the fragment_developer_meta_verse layout under a
 * ConstraintLayout root: one ProgressBar, one EditText and eight TextViews. inflate loads the
 * layout and hands its root to bind. bind checks each child in declaration order and builds the
 * holder only when all ten are present. The instance keeps no other state, and since every field
 * is final, the view references it holds never change.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class FragmentDeveloperMetaVerseBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView btnGotoGameDetail;
   @NonNull
   public final TextView btnStartMetaVerse;
   @NonNull
   public final TextView btnStartMetaVerseGame;
   @NonNull
   public final ProgressBar downloadProgress;
   @NonNull
   public final EditText etGameId;
   @NonNull
   public final TextView status;
   @NonNull
   public final TextView tvProgress;
   @NonNull
   public final TextView tvSelectService;
   @NonNull
   public final TextView tvSelectVersion;
   @NonNull
   public final TextView updateHint;

   /**
    * Private, so every instance comes from bind and every field is known to be non-null.
    */
   private FragmentDeveloperMetaVerseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGotoGameDetail, @NonNull TextView btnStartMetaVerse, @NonNull TextView btnStartMetaVerseGame, @NonNull ProgressBar downloadProgress, @NonNull EditText etGameId, @NonNull TextView status, @NonNull TextView tvProgress, @NonNull TextView tvSelectService, @NonNull TextView tvSelectVersion, @NonNull TextView updateHint) {
      this.rootView = rootView;
      this.btnGotoGameDetail = btnGotoGameDetail;
      this.btnStartMetaVerse = btnStartMetaVerse;
      this.btnStartMetaVerseGame = btnStartMetaVerseGame;
      this.downloadProgress = downloadProgress;
      this.etGameId = etGameId;
      this.status = status;
      this.tvProgress = tvProgress;
      this.tvSelectService = tvSelectService;
      this.tvSelectVersion = tvSelectVersion;
      this.updateHint = updateHint;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * The ten lookups are nested so that each runs only if the previous one succeeded. A layout
    * missing, say, et_game_id never has status through update_hint searched, and the exception
    * names et_game_id.
    */
   @NonNull
   public static FragmentDeveloperMetaVerseBinding bind(@NonNull View rootView) {
      // Set just before each lookup so that, at the throw, it names the first absent child.
      int id = R.id.btn_goto_game_detail;
      TextView btnGotoGameDetail = (TextView)rootView.findViewById(R.id.btn_goto_game_detail);
      if (btnGotoGameDetail != null) {
         id = R.id.btn_start_meta_verse;
         TextView btnStartMetaVerse = (TextView)rootView.findViewById(R.id.btn_start_meta_verse);
         if (btnStartMetaVerse != null) {
            id = R.id.btn_start_meta_verse_game;
            TextView btnStartMetaVerseGame = (TextView)rootView.findViewById(R.id.btn_start_meta_verse_game);
            if (btnStartMetaVerseGame != null) {
               id = R.id.download_progress;
               ProgressBar downloadProgress = (ProgressBar)rootView.findViewById(R.id.download_progress);
               if (downloadProgress != null) {
                  id = R.id.et_game_id;
                  EditText etGameId = (EditText)rootView.findViewById(R.id.et_game_id);
                  if (etGameId != null) {
                     id = R.id.status;
                     TextView status = (TextView)rootView.findViewById(R.id.status);
                     if (status != null) {
                        id = R.id.tv_progress;
                        TextView tvProgress = (TextView)rootView.findViewById(R.id.tv_progress);
                        if (tvProgress != null) {
                           id = R.id.tv_select_service;
                           TextView tvSelectService = (TextView)rootView.findViewById(R.id.tv_select_service);
                           if (tvSelectService != null) {
                              id = R.id.tv_select_version;
                              TextView tvSelectVersion = (TextView)rootView.findViewById(R.id.tv_select_version);
                              if (tvSelectVersion != null) {
                                 id = R.id.update_hint;
                                 TextView updateHint = (TextView)rootView.findViewById(R.id.update_hint);
                                 if (updateHint != null) {
                                    // The cast assumes the root view is itself a ConstraintLayout.
                                    // Any other root type reaches this line with all children
                                    // found and then throws ClassCastException.
                                    return new FragmentDeveloperMetaVerseBinding((ConstraintLayout)rootView, btnGotoGameDetail, btnStartMetaVerse, btnStartMetaVerseGame, downloadProgress, etGameId, status, tvProgress, tvSelectService, tvSelectVersion, updateHint);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the stored id into its full resource name, so the message shows the layout entry
      // rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * One-argument form with no parent, so the layout_ attributes on the layout's root are not
    * applied and the view is not attached.
    */
   @NonNull
   public static FragmentDeveloperMetaVerseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * attachToParent set to true requires a non-null parent. The view is added after inflation and
    * before bind runs, so bind sees the complete tree either way.
    */
   @NonNull
   public static FragmentDeveloperMetaVerseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_developer_meta_verse, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
