/*
 * Fills the preview text with the pattern the user picks. It decodes the pattern resource into a
 * bitmap and sets it as a repeating shader on the text paint. It then redraws through
 * updateTextPreview with the editor's current settings.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class PatternItemClickListener implements AdapterView.OnItemClickListener {
   final PatternPanelToggleListener textPanelListener;

   PatternItemClickListener(PatternPanelToggleListener textPanelListener) {
      this.textPanelListener = textPanelListener;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // Position indexes patternResources directly, so that array must follow the order of
      // patternThumbs shown in the list.
      Bitmap pattern = BitmapFactory.decodeResource(this.textPanelListener.activity.getResources(), this.textPanelListener.activity.patternResources[position]);
      // tile the chosen pattern across the preview text
      BitmapShader shader = new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      this.textPanelListener.activity.previewText.getPaint().setShader(shader);
      CollageEditingActivity editor = this.textPanelListener.activity;
      // Color, shadow, bold and italic are passed back unchanged, so only the shader differs after
      // the redraw.
      editor.updateTextPreview(editor.textColor, editor.shadowColor, editor.isBold, editor.isItalic);
   }
}
