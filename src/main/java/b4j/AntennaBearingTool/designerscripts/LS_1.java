/*
 * Lays out a display panel, two columns of labels and value views inside it, a stack of four
 * buttons and two hidden views, all scaled by sf. Each view is fetched by name from lb, and its
 * size or position is set in design units multiplied by sf, then truncated to int. Many positions
 * are read back from views placed earlier, so a view must be sized and placed before any line that
 * reads it.
 */
package b4j.AntennaBearingTool.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LayoutBuilder;

public class LS_1 {

/**
 * Only sf is used here; oWidth and oHeight are ignored. With sf = 1, the panel is 320 by 144 at
 * left 2, top 32, and every other view is placed as traced below.
 */
public static void LS_general(LayoutBuilder.LayoutData lb, int oWidth, int oHeight, float sf) {
lb.get("pnldisplatlng").setPrefHeight((int)((144d * sf)));lb.get("pnldisplatlng").setPrefWidth((int)((320d * sf)));
lb.get("pnldisplatlng").setLeft((int)((2d * sf)));lb.get("pnldisplatlng").setTop((int)((32d * sf)));
lb.get("disptitle").setPrefHeight((int)((28d * sf)));
lb.get("lblbtslat").setPrefHeight((int)((19d * sf)));
lb.get("lblbtslng").setPrefHeight((int)((19d * sf)));
lb.get("lbllandlat").setPrefHeight((int)((19d * sf)));
lb.get("lbllandlng").setPrefHeight((int)((19d * sf)));
lb.get("lblantbearing").setPrefHeight((int)((19d * sf)));
lb.get("lbloffset").setPrefHeight((int)((19d * sf)));
// Titles and labels form the left column, 138 wide. The title is 218 wide and 28 high, and each
// row is 19 high.
lb.get("disptitle").setPrefWidth((int)((218d * sf)));
lb.get("lblbtslat").setPrefWidth((int)((138d * sf)));
lb.get("lblbtslng").setPrefWidth((int)((138d * sf)));
lb.get("lbllandlat").setPrefWidth((int)((138d * sf)));
lb.get("lbllandlng").setPrefWidth((int)((138d * sf)));
lb.get("lblantbearing").setPrefWidth((int)((138d * sf)));
lb.get("lbloffset").setPrefWidth((int)((138d * sf)));
lb.get("dispbtslat").setPrefHeight((int)((19d * sf)));
lb.get("dispbtslng").setPrefHeight((int)((19d * sf)));
lb.get("displandlat").setPrefHeight((int)((19d * sf)));
lb.get("displandlng").setPrefHeight((int)((19d * sf)));
lb.get("dispantbearing").setPrefHeight((int)((19d * sf)));
lb.get("lbloffsetnnn").setPrefHeight((int)((19d * sf)));
lb.get("dispbtslat").setPrefWidth((int)((80d * sf)));
lb.get("dispbtslng").setPrefWidth((int)((80d * sf)));
lb.get("displandlat").setPrefWidth((int)((80d * sf)));
lb.get("displandlng").setPrefWidth((int)((80d * sf)));
lb.get("dispantbearing").setPrefWidth((int)((80d * sf)));
lb.get("lbloffsetnnn").setPrefWidth((int)((80d * sf)));
lb.get("disptitle").setLeft((int)((2d * sf)));
lb.get("lblbtslat").setLeft((int)((2d * sf)));
lb.get("lblbtslng").setLeft((int)((2d * sf)));
lb.get("lbllandlat").setLeft((int)((2d * sf)));
lb.get("lbllandlng").setLeft((int)((2d * sf)));
lb.get("lblantbearing").setLeft((int)((2d * sf)));
lb.get("lbloffset").setLeft((int)((2d * sf)));
// Each value view starts where the first label ends, so the two columns stay flush. With sf = 1
// that is 2 + 138 = 140. Every row uses the first label's edge, not its own.
lb.get("dispbtslat").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("dispbtslng").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("displandlat").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("displandlng").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("dispantbearing").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("lbloffsetnnn").setLeft((int)((lb.get("lblbtslat").getLeft() + lb.get("lblbtslat").getPrefWidth() )));
lb.get("disptitle").setTop(0);
// Rows are chained top to bottom, so each one reads the previous row's final top. With sf = 1 the
// tops are 28, 47, 66, 85, 104 and 123.
lb.get("lblbtslat").setTop((int)((lb.get("disptitle").getTop() + lb.get("disptitle").getPrefHeight() )));
lb.get("lblbtslng").setTop((int)((lb.get("lblbtslat").getTop() + lb.get("lblbtslat").getPrefHeight() )));
lb.get("lbllandlat").setTop((int)((lb.get("lblbtslng").getTop() + lb.get("lblbtslng").getPrefHeight() )));
lb.get("lbllandlng").setTop((int)((lb.get("lbllandlat").getTop() + lb.get("lbllandlat").getPrefHeight() )));
lb.get("lblantbearing").setTop((int)((lb.get("lbllandlng").getTop() + lb.get("lbllandlng").getPrefHeight() )));
lb.get("lbloffset").setTop((int)((lb.get("lblantbearing").getTop() + lb.get("lblantbearing").getPrefHeight() )));
// Each value view copies the top of the label in its own row. It uses the bottom of the row above,
// the same expression that placed its label.
lb.get("dispbtslat").setTop((int)((lb.get("disptitle").getTop() + lb.get("disptitle").getPrefHeight() )));
lb.get("dispbtslng").setTop((int)((lb.get("lblbtslat").getTop() + lb.get("lblbtslat").getPrefHeight() )));
lb.get("displandlat").setTop((int)((lb.get("lblbtslng").getTop() + lb.get("lblbtslng").getPrefHeight() )));
lb.get("displandlng").setTop((int)((lb.get("lbllandlat").getTop() + lb.get("lbllandlat").getPrefHeight() )));
lb.get("dispantbearing").setTop((int)((lb.get("lbllandlng").getTop() + lb.get("lbllandlng").getPrefHeight() )));
lb.get("lbloffsetnnn").setTop((int)((lb.get("lblantbearing").getTop() + lb.get("lblantbearing").getPrefHeight() )));
// Button width is the space from the first value view's right edge to the panel's right edge. With
// sf = 1 that is (2 + 320) − (140 + 80) = 102. This needs the panel and the value column to be
// placed first.
lb.get("btnsave").setPrefWidth((int)(((lb.get("pnldisplatlng").getLeft() + lb.get("pnldisplatlng").getPrefWidth()) - (lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth()))));lb.get("btnsave").setPrefHeight((int)((33d * sf)));
lb.get("btnfiles").setPrefWidth((int)(((lb.get("pnldisplatlng").getLeft() + lb.get("pnldisplatlng").getPrefWidth()) - (lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth()))));lb.get("btnfiles").setPrefHeight((int)((33d * sf)));
lb.get("btnmaptype").setPrefWidth((int)(((lb.get("pnldisplatlng").getLeft() + lb.get("pnldisplatlng").getPrefWidth()) - (lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth()))));lb.get("btnmaptype").setPrefHeight((int)((33d * sf)));
lb.get("btnautozoom").setPrefWidth((int)(((lb.get("pnldisplatlng").getLeft() + lb.get("pnldisplatlng").getPrefWidth()) - (lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth()))));lb.get("btnautozoom").setPrefHeight((int)((33d * sf)));
// Buttons stack with a 2 × sf gap. With sf = 1 they sit at left 222, with tops 2, 37, 72 and 107.
lb.get("btnsave").setLeft((int)((lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth() + (2d * sf))));
lb.get("btnsave").setTop((int)(((2d * sf))));
lb.get("btnfiles").setLeft((int)((lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth() + (2d * sf))));
lb.get("btnfiles").setTop((int)(((lb.get("btnsave").getTop() + lb.get("btnsave").getPrefHeight()) + (2d * sf))));
lb.get("btnmaptype").setLeft((int)((lb.get("dispbtslat").getLeft() + lb.get("dispbtslat").getPrefWidth() + (2d * sf))));
lb.get("btnmaptype").setTop((int)(((lb.get("btnfiles").getTop() + lb.get("btnfiles").getPrefHeight()) + (2d * sf))));
// The last button copies the first button's left instead of recomputing it, which gives the same
// value.
lb.get("btnautozoom").setLeft((int)((lb.get("btnsave").getLeft())));
lb.get("btnautozoom").setTop((int)(((lb.get("btnmaptype").getTop() + lb.get("btnmaptype").getPrefHeight()) + (2d * sf))));
lb.get("lcd").setPrefHeight((int)((30d * sf)));
// The lcd view is 80% of the panel width and is centred on half of that width. Its position
// ignores the panel's left offset. With sf = 1 the width is 256 and the left is 160 − 128 = 32.
lb.get("lcd").setPrefWidth((int)((lb.get("pnldisplatlng").getPrefWidth() * 0.8)));
lb.get("lcd").setLeft((int)((lb.get("pnldisplatlng").getPrefWidth() * 0.5 - lb.get("lcd").getPrefWidth() / 2)));
lb.get("lcd").setTop((int)((72d * sf)));
// The lcd view starts hidden. Its size and place are still set so that dispinput can be centred on
// it.
lb.get("lcd").setVisible(BA.parseBoolean("false"));
lb.get("dispinput").setPrefHeight((int)((24d * sf)));
// The input view is 80% of the lcd width and centred on it both ways. With sf = 1 the width is
// truncated from 204.8 to 204, the top is 72 + 15 − 12 = 75 and the left is 32 + 128 − 102 = 58.
lb.get("dispinput").setPrefWidth((int)((lb.get("lcd").getPrefWidth() * 0.8)));
lb.get("dispinput").setTop((int)((lb.get("lcd").getTop() + lb.get("lcd").getPrefHeight() / 2 - lb.get("dispinput").getPrefHeight() / 2)));
lb.get("dispinput").setLeft((int)((lb.get("lcd").getLeft() + lb.get("lcd").getPrefWidth() / 2 - lb.get("dispinput").getPrefWidth() / 2)));
// The input view also starts hidden, like the lcd view it sits on.
lb.get("dispinput").setVisible(BA.parseBoolean("false"));

}
}
