/*
 * Reloads the editor's picker grid: it empties pickerItems, refills it through loadGridItems and
 * binds a new adapter to the grid given at construction.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.view.View;
import android.widget.GridView;

class GridRefreshClickListener implements View.OnClickListener {
   final GridView gridView;
   final CollageEditingActivity editor;

   GridRefreshClickListener(CollageEditingActivity editor, GridView gridView) {
      this.editor = editor;
      this.gridView = gridView;
   }

   @Override
   public void onClick(View view) {
      this.editor.pickerItems.clear();
      this.editor.loadGridItems();
      // A new adapter replaces the old one, so the grid shows the reloaded list.
      this.editor.gridAdapter = new com.rennoto.threedcollagemaker.adapters.CollageGridAdapter(this.editor.getApplicationContext(), this.editor.pickerItems);
      this.gridView.setAdapter(this.editor.gridAdapter);
   }
}
