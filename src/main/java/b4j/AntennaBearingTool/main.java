/*
 * Runs a JavaFX desktop tool that shows a base station and a landmark on a Google map, draws a red
 * line from base to landmark and a green line along an entered antenna bearing, and shows the
 * angle between the two bearings. start builds the form and raises appstart, which loads
 * settings.txt, lays out the controls and creates the map; the map's ready event then places the
 * markers and lines. Every piece of state lives in static fields shared by the event handlers:
 * focus loss on the coordinate fields, map clicks and marker clicks change the coordinates, then
 * recompute the horizon point, redraw the affected lines and recompute the offset. Closing the
 * form writes the state back to settings.txt, and the save button composes a PNG in the ABT folder
 * in two passes driven by _fileflag.
 */
package b4j.AntennaBearingTool;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CanvasWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.GoogleMapWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.giuseppe.salvi.toast.ToastMessageShowWrapper;

import javafx.application.Application;
import javafx.scene.paint.Color;
import javafx.stage.Screen;
import javafx.stage.Stage;

/**
 * Serves both as the JavaFX Application entry point and as the holder of the program's state,
 * which sits entirely in static fields so that every event handler reads and writes the same
 * values.
 */
public class main extends Application {
	
	public static main mostCurrent = new main();
	/**
	 * Event names raised through ba, such as appstart, reach the underscore-prefixed static
	 * methods of this class that loadHtSubs registers below.
	 */
	public static BA ba = new FxBA("b4j.AntennaBearingTool", "b4j.AntennaBearingTool.main", null);
	/**
	 * Guards _process_globals so it runs once per process even if initializeProcessGlobals is
	 * called again.
	 */
	private static boolean processGlobalsRun = false;
	static {
		ba.loadHtSubs(main.class);
		// The SHELL and CREATE events are raised only when ba is a ShellBA; under a normal FxBA
		// this block does nothing.
		if (ba.getClass().getName().endsWith("ShellBA"))
		{
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.AntennaBearingTool.main", ba);
		}
		
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * launch hands control to JavaFX, which creates an instance of this class and calls start on
	 * the JavaFX thread.
	 */
	public static void main(final String[] args) {
		launch(args);
	}
	@Override
	public void start(Stage stage) {
		// The order matters: density must be set before any DipToCurrent call, and the globals
		// must exist before appstart runs, since the handlers dereference fields such as
		// _markermap that are null until _process_globals creates them.
		try {
			FxBA.application = this;
			Common.setDensity(Screen.getPrimary().getDpi());
			BA.Log("Program started.");
			initializeProcessGlobals();
	Form mainForm = new Form();
	// 320 by 480 is only the first size; appstart resizes the window to the width and height
	// loaded from settings.
	mainForm.initWithStage(ba, stage, 320, 480);
	// The raw command-line arguments are passed to appstart as a String array.
	ba.raiseEvent(null, "appstart", mainForm, (String[])getParameters().getRaw().toArray(new String[0]));
	
			
		} catch (Throwable t) {
			// Any failure during startup, including one thrown by appstart, is printed and ends
			// the process with exit status 1.
			BA.printException(t, true);
			System.exit(1);
		} 
			
	}
	public static Common __c = null;
	public static JFX _fx = null;
	public static Form _mainform = null;
	public static PaneWrapper.ConcretePaneWrapper _pane1 = null;
	public static PaneWrapper.ConcretePaneWrapper _pnldisplatlng = null;
	public static PaneWrapper.ConcretePaneWrapper _aboutpane = null;
	public static GoogleMapWrapper _gmap = null;
	public static ButtonWrapper _btnmaptype = null;
	public static ButtonWrapper _listback = null;
	public static ButtonWrapper _listback2 = null;
	public static ButtonWrapper _btnautozoom = null;
	public static ButtonWrapper _btnfiles = null;
	public static ButtonWrapper _btnsave = null;
	public static TextInputControlWrapper.TextFieldWrapper _disptitle = null;
	public static TextInputControlWrapper.TextFieldWrapper _dispantbearing = null;
	public static TextInputControlWrapper.TextFieldWrapper _dispbtslat = null;
	public static TextInputControlWrapper.TextFieldWrapper _dispbtslng = null;
	public static TextInputControlWrapper.TextFieldWrapper _displandlat = null;
	public static TextInputControlWrapper.TextFieldWrapper _displandlng = null;
	public static TextInputControlWrapper.TextFieldWrapper _dispinput = null;
	public static TextInputControlWrapper.TextFieldWrapper _dummytext = null;
	public static LabelWrapper _lbllandlat = null;
	public static LabelWrapper _lbllandlng = null;
	public static LabelWrapper _lblantbearing = null;
	public static LabelWrapper _lbloffsetnnn = null;
	public static LabelWrapper _label1 = null;
	public static LabelWrapper _label2 = null;
	public static LabelWrapper _lbltitle = null;
	public static LabelWrapper _lbltitle2 = null;
	public static LabelWrapper _lbloffset = null;
	public static LabelWrapper _lblbtslat = null;
	public static LabelWrapper _lblbtslng = null;
	public static int _fontheighttitle = 0;
	public static int _fontheightbtn1 = 0;
	public static int _fontheightdata = 0;
	/**
	 * 1 means normal map and 4 means satellite; _btnmaptype_action switches between them,
	 * _gmap_ready reads it and settings.txt keeps it between runs.
	 */
	public static int _maptypeint = 0;
	/**
	 * Read from and written back to settings.txt; set to zero when no settings file exists.
	 */
	public static int _usecounter = 0;
	/**
	 * 0 means the next save press composes the image and asks for a name; 1 means a name has been
	 * entered and the composed canvas is written to _filename.
	 */
	public static int _fileflag = 0;
	/**
	 * Flipped between 0 and 1 on each _listback_action call; starts at 0, so the call from
	 * appstart leaves it at 1.
	 */
	public static int _listflag = 0;
	/**
	 * 1 while the file name field is shown, so _listback_action knows to hide it and move focus
	 * away.
	 */
	public static int _inputflag = 0;
	public static ImageViewWrapper _lcd = null;
	public static File.TextReaderWrapper _reader = null;
	public static File.TextWriterWrapper _writer = null;
	/**
	 * Kept as a float, but every camera move truncates it to int, so half steps such as 11.5
	 * display as level 11.
	 */
	public static float _mapzoom = 0f;
	/**
	 * Bearing from base to landmark in degrees, normalised by _offset to the range 0 to 360.
	 */
	public static float _landmarkbearing = 0f;
	/**
	 * Smallest angle between the antenna bearing and the landmark bearing, always between 0 and
	 * 180.
	 */
	public static float _offsetvalue = 0f;
	public static double _maplat = 0;
	public static double _maplng = 0;
	public static double _btslat = 0;
	public static double _btslng = 0;
	public static double _landlat = 0;
	public static double _landlng = 0;
	/**
	 * Antenna bearing in degrees; the focus handler clamps typed values to 0 to 360.
	 */
	public static double _antbearing = 0;
	/**
	 * End point of the antenna line, derived from the base position and bearing by
	 * _horizonpointlatlng.
	 */
	public static double _horizonlat = 0;
	public static double _horizonlng = 0;
	/**
	 * Window size, restored from settings at startup and captured again when the form closes.
	 */
	public static double _mainformw = 0;
	public static double _mainformh = 0;
	/**
	 * Each redraw hides the previous polyline held here and replaces the field with a newly added
	 * one.
	 */
	public static GoogleMapWrapper.PolylineWrapper _landmarkline = null;
	public static GoogleMapWrapper.PolylineWrapper _antbearingline = null;
	public static GoogleMapWrapper.PolylineWrapper _antbearingline2 = null;
	public static List _landmarkpoints = null;
	public static List _antbearingpoints = null;
	public static List _antbearingpoints2 = null;
	/**
	 * The point wrappers are re-initialised for each vertex, and their underlying objects are what
	 * go into the point lists.
	 */
	public static GoogleMapWrapper.LatLngWrapper _landmarkpoint = null;
	public static GoogleMapWrapper.LatLngWrapper _antbearingpoint = null;
	public static GoogleMapWrapper.LatLngWrapper _antbearingpoint2 = null;
	public static GoogleMapWrapper.LatLngWrapper _mapcenter = null;
	public static GoogleMapWrapper.LatLngWrapper _markerlocation = null;
	/**
	 * Name typed by the user with .png appended; empty except between the two save passes.
	 */
	public static String _filename = "";
	/**
	 * Name of the file picked in the file chooser, with _dirpath stripped off; also the file the
	 * delete handler removes.
	 */
	public static String _openedfilename = "";
	public static String _datafolder = "";
	public static ToastMessageShowWrapper _customtoastmsg = null;
	public static GoogleMapWrapper.CameraPositionWrapper _cp = null;
	/**
	 * The ABT folder under the application directory, where saved images and the save temp files
	 * go.
	 */
	public static String _dirpath = "";
	public static Msgboxes _msgbox = null;
	public static Msgboxes.DialogResponses _dialogresponse = null;
	/**
	 * Maps each native marker object to 1 for the base or 2 for the landmark, so a marker click
	 * can tell which one was hit; every recreated marker is put again under its new object.
	 */
	public static Map _markermap = null;
	/**
	 * "1" or "2" after a marker click and empty otherwise; the next map click moves the matching
	 * marker and clears it.
	 */
	public static String _markerflag = "";
	/**
	 * Holds the map image with the coordinate panel drawn over it between the first and second
	 * save passes.
	 */
	public static CanvasWrapper _mapcanvas = null;
	public static ImageViewWrapper.ImageWrapper _image1 = null;
	public static JavaObject _nativeme = null;
	public static GoogleMapWrapper.MarkerWrapper _btsmarker = null;
	public static GoogleMapWrapper.MarkerWrapper _landmarker = null;
	/**
	 * Fires once, 800 ms after the map is ready, to refresh the view and then switch itself off.
	 */
	public static Timer _timer1 = null;
	public static Form _pictureform = null;
	/**
	 * Places the about pane 30 dip down at 320 by 480, puts the title label and a square back
	 * button at its top, the back button as wide as the title is tall, then stacks the two text
	 * labels below the title using their current heights.
	 */
	public static String  _about_action() throws Exception{
_aboutpane.setLeft((double) (0));
_aboutpane.setTop((double) (Common.DipToCurrent((int) (30))));
_aboutpane.setPrefWidth(Common.DipToCurrent((int) (320)));
_aboutpane.setPrefHeight(Common.DipToCurrent((int) (480)));
_lbltitle.setText("ABOUT");
_lbltitle.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setPrefHeight(Common.DipToCurrent((int) (48)));
_lbltitle.setPrefWidth(Common.DipToCurrent((int) (320)));
_lbltitle.setLeft((double) (0));
_lbltitle.setTop(_aboutpane.getTop());
_listback.setVisible(anywheresoftware.b4a.keywords.Common.True);
_listback.setPrefHeight(_lbltitle.getPrefHeight());
_listback.setPrefWidth(_lbltitle.getPrefHeight());
_listback.setTop(_aboutpane.getTop());
_listback.setLeft(_aboutpane.getLeft());
_label1.setPrefWidth(Common.DipToCurrent((int) (320)));
_label1.setTop(_lbltitle.getTop()+_lbltitle.getHeight());
_label2.setPrefWidth(Common.DipToCurrent((int) (288)));
_label2.setTop(_label1.getTop()+_label1.getHeight());
_label1.setText("Ported from ABT [Android]"+Common.CRLF+"         by Sam Example"+Common.CRLF+"     using Basic For Java"+Common.CRLF+Common.CRLF+Common.CRLF+"sam.example@mail.example");
_label2.setText("If you find any bugs"+Common.CRLF+"If you have any queries or suggestions"+Common.CRLF+"please Email me directly."+Common.CRLF+"I will attempt to address any issues"+Common.CRLF+"as quickly as possible."+Common.CRLF+Common.CRLF+"SE");
_aboutpane.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles the appstart event; settings are loaded before the window and pane are sized, and the
 * map is created only after the pane has its size so it fills the pane.
 */
public static String  _appstart(anywheresoftware.b4j.objects.Form _firstform,String[] _args) throws Exception{
anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper _options = null;
_mainform = _firstform;
_mainform.SetFormStyle("UNIFIED");
// Loads layout "1", which supplies the controls referenced by the fields; calls on those controls
// before this line would act on unattached wrappers.
_mainform.getRootPane().LoadLayout(ba,"1");
_options = new anywheresoftware.b4j.objects.GoogleMapWrapper.MapOptionsWrapper();
_options.StreetViewControl = anywheresoftware.b4a.keywords.Common.False;
_markermap.Initialize();
_listback2.Initialize(ba,"ListBack2");
_lbltitle2.Initialize(ba,"lblTitle2");
// Creates the ABT folder on first run so later saves and the file chooser have a directory to use.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirpath,"");
 };
_datafolder = anywheresoftware.b4a.keywords.Common.File.DirData("AntennaBearingTool");
// The help PDF is copied from the assets only when absent, so an existing copy in the data folder
// is never replaced.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_datafolder,"helpfile.pdf")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpfile.pdf",_datafolder,"helpfile.pdf");
 };
// The name input, back button, title and about pane start hidden; they appear only through the
// about, save and list actions.
_dispinput.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listback.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbltitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
_aboutpane.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listback.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loadsettings();
_mainform.setWindowWidth(_mainformw);
_mainform.setWindowHeight(_mainformh);
_pane1.setPrefWidth(_mainformw);
_pane1.setPrefHeight(_mainformh);
_gmap.Initialize(ba,"gmap",_options);
_pane1.AddNode((javafx.scene.layout.Pane)(_gmap.getAsPane().getObject()),0,0,_pane1.getWidth(),_pane1.getHeight());
// Font sizes follow control heights: 75% for the title and data fields, 40% for the buttons; a
// field 24 high gets size 18 and a button 40 high gets size 16.
_fontheighttitle = (int) ((_disptitle.getPrefHeight())*0.75);
_disptitle.setStyle(_disptitle.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheighttitle));
_fontheightdata = (int) ((_dispbtslat.getPrefHeight())*0.75);
_dispbtslat.setStyle(_dispbtslat.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_dispbtslng.setStyle(_dispbtslng.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_displandlat.setStyle(_displandlat.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_displandlng.setStyle(_displandlng.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_dispantbearing.setStyle(_dispantbearing.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lblbtslat.setStyle(_lblbtslat.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lblbtslng.setStyle(_lblbtslng.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lbllandlat.setStyle(_lbllandlat.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lbllandlng.setStyle(_lbllandlng.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lblantbearing.setStyle(_lblantbearing.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lbloffset.setStyle(_lbloffset.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_lbloffsetnnn.setStyle(_lbloffsetnnn.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightdata));
_fontheightbtn1 = (int) ((_btnfiles.getPrefHeight())*0.4);
_btnfiles.setStyle(_btnfiles.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightbtn1));
_btnsave.setStyle(_btnsave.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightbtn1));
_btnmaptype.setStyle(_btnmaptype.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightbtn1));
_btnautozoom.setStyle(_btnautozoom.getStyle()+"-fx-font-size: "+BA.NumberToString(_fontheightbtn1));
_fileflag = (int) (0);
// Overwrites the text read from settings with the numeric values, formatted to exactly five
// decimals, so -37.81363 shows as -37.81363 and 145 as 145.00000; the bearing uses one decimal, so
// 99 shows as 99.0.
_dispbtslat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_dispbtslng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_displandlat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_displandlng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_dispantbearing.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_antbearing,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
// The horizon point is computed here so it is ready before _gmap_ready draws the antenna line.
_horizonpointlatlng();
_customtoastmsg.Initialize(ba,"CustomToastMsg");
_customtoastmsg.setToastDuration((double) (6));
_customtoastmsg.setToastTextLocation((int) (1));
_customtoastmsg.setToastLocation(_customtoastmsg.TOAST_CENTER_RIGHT);
_customtoastmsg.setToastNotificationOwner(_mainform);
// Reuses the back action to hide the overlays and put the back button under the title before the
// form is shown.
_listback_action();
_mainform.Show();
return "";
}
/**
 * Centres the camera between the two points, then zooms out from level 18 until both the
 * westernmost and the southernmost point fall inside the visible bounds, reading the map's
 * south-west corner through the underlying map object after each move.
 */
public static String  _btnautozoom_action() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _bounds = null;
anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper _sw = null;
double _westlng = 0;
boolean _lngok = false;
double _swlng = 0;
double _southlat = 0;
boolean _latok = false;
_jo = new anywheresoftware.b4j.object.JavaObject();
_bounds = new anywheresoftware.b4j.object.JavaObject();
_sw = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_westlng = 0;
_jo.setObject((java.lang.Object)(_gmap));
_jo = _jo.GetFieldJO("map");
_bounds.setObject((java.lang.Object)(_jo.RunMethod("getBounds",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_sw.setObject((com.lynden.gmapsfx.javascript.object.LatLong)(_bounds.RunMethod("getSouthWest",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_lngok = false;
// centre the map between the base station and the landmark
_maplat = (_btslat+_landlat)/(double)2;
_maplng = (_btslng+_landlng)/(double)2;
// the two points lie on opposite sides of the antimeridian
if (_btslng*_landlng<0 && (_btslng>90 || _btslng<-90 || _landlng>90 || _landlng<-90)) { 
if (_btslng<-1) { 
// Worked example: with the base at -170 and the landmark at 170, this gives (170 + 190) / 2 = 180,
// the midpoint across the antimeridian.
_maplng = (_landlng+(360+_btslng))/(double)2;
if (_maplng>180) { 
_maplng = _maplng-360;};
 }else {
// Mirror case with the landmark west of the antimeridian: base 170 and landmark -170 give (170 +
// 190) / 2 = 180.
_maplng = (_btslng+(360+_landlng))/(double)2;
if (_maplng>180) { 
_maplng = _maplng-360;};
 };
 };
_mapzoom = (float) (18);
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom));
_gmap.MoveCamera(_cp);
// pick the westernmost longitude that must stay visible
_westlng = 0;
if (_btslng*_landlng<0) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_btslng)>90 || anywheresoftware.b4a.keywords.Common.Abs(_landlng)>90) { 
if (_btslng>0) { 
_westlng = _btslng;
 }else {
_westlng = _landlng;
 };
 }else {
if (_btslng>0) { 
_westlng = _landlng;
 }else {
_westlng = _btslng;
 };
 };
 }else {
if (_btslng<_landlng) { 
_westlng = _btslng;
 }else {
_westlng = _landlng;
 };
 };
// zoom out until the south-west corner lies west of that longitude
while (_lngok!=anywheresoftware.b4a.keywords.Common.True && _mapzoom>1) {
_jo.setObject((java.lang.Object)(_gmap));
_jo = _jo.GetFieldJO("map");
_bounds.setObject((java.lang.Object)(_jo.RunMethod("getBounds",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_sw.setObject((com.lynden.gmapsfx.javascript.object.LatLong)(_bounds.RunMethod("getSouthWest",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_swlng = 0;
_swlng = _sw.getLongitude();
// The four tests cover the ranges of the western longitude; for one beyond 90 the south-west
// corner must be east of 0 and less than it, so 170 with a corner at 160 passes but a corner
// wrapped to -175 does not.
if (_westlng>=90 && _swlng>=0) { 
if (_swlng<_westlng) { 
_lngok = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_westlng>=0 && _westlng<=90 && _swlng>=-180 && _swlng<_westlng) { 
_lngok = anywheresoftware.b4a.keywords.Common.True;};
if (_westlng<=0 && _westlng>=-90 && _swlng<=0 && _swlng<_westlng) { 
_lngok = anywheresoftware.b4a.keywords.Common.True;};
// For a western longitude between -180 and -90, a corner further west passes, and so does a corner
// wrapped past 90; -120 passes with a corner at -130 or at 150.
if (_westlng<=-90 && _westlng>=-180 && anywheresoftware.b4a.keywords.Common.Abs(_swlng)>=90 && (_swlng<_westlng || _swlng>90)) { 
_lngok = anywheresoftware.b4a.keywords.Common.True;};
// Each failed test steps out one level; a pass subtracts only 0.5, and since the camera truncates
// the zoom, passing at 12 moves to 11.5, shown as 11, leaving one extra level of margin.
if (_lngok==anywheresoftware.b4a.keywords.Common.False) { 
_mapzoom = (float) (_mapzoom-1);};
if (_lngok==anywheresoftware.b4a.keywords.Common.True) { 
_mapzoom = (float) (_mapzoom-0.5);};
// The loop also stops once the zoom reaches 1, whether or not the longitude test passed.
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom));
_gmap.MoveCamera(_cp);
 }
;
// then zoom out until the southernmost point is visible
_southlat = 0;
if (_btslat<_landlat) { 
_southlat = _btslat;}
else {
_southlat = _landlat;};
_latok = false;
// Continues from the zoom left by the longitude loop, whole levels at a time, until the corner's
// latitude is south of the southernmost point or the zoom reaches 1; no extra margin is added
// here.
while (_latok!=anywheresoftware.b4a.keywords.Common.True && _mapzoom>1) {
_jo.setObject((java.lang.Object)(_gmap));
_jo = _jo.GetFieldJO("map");
_bounds.setObject((java.lang.Object)(_jo.RunMethod("getBounds",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_sw.setObject((com.lynden.gmapsfx.javascript.object.LatLong)(_bounds.RunMethod("getSouthWest",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
if (_sw.getLatitude()<_southlat) { 
_latok = anywheresoftware.b4a.keywords.Common.True;};
if (_latok==anywheresoftware.b4a.keywords.Common.False) { 
_mapzoom = (float) (_mapzoom-1);};
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom));
_gmap.MoveCamera(_cp);
 }
;
return "";
}
/**
 * Asks for confirmation and deletes the file last picked in the file chooser from the ABT folder,
 * then runs the back action whatever the answer.
 */
public static String  _btndelete_action() throws Exception{
int _response = 0;
_response = _msgbox.Show2("Delete "+_openedfilename+"?","Deleting File?","Yes","","No");
// -1 is the "Yes" answer
if (_response==-1) {
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,_openedfilename);
_customtoastmsg.ToastShow(_openedfilename+" Deleted");
 };
_listback_action();
return "";
}
/**
 * Lets the user pick a saved image from the ABT folder and opens it in a separate decorated window
 * sized to the image.
 */
public static String  _btnfiles_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirpath,"");
 };
_image1 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.setTitle("Saved Files");
_fc.setInitialDirectory(_dirpath);
_openedfilename = _fc.ShowOpen(_mainform);
// Strips the folder so the name is relative to _dirpath; a cancelled chooser leaves an empty
// string and nothing is opened.
_openedfilename = _openedfilename.replace(_dirpath,"");
if (!(_openedfilename).equals("")) { 
_image1.Initialize(_dirpath,_openedfilename);
_pictureform.Initialize(ba,"",_image1.getWidth(),_image1.getHeight());
_pictureform.SetFormStyle("DECORATED");
_pictureform.setTitle(_openedfilename);
// The image is shown as the window's CSS background, loaded from the file URI, not as an
// ImageView.
_pictureform.getRootPane().setStyle("-fx-background-image: url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(_dirpath,_openedfilename)+"');");
_pictureform.Show();
// The window size limits are taken from the window as it is after Show.
_pictureform.SetWindowSizeLimits(_pictureform.getWindowWidth(),_pictureform.getWindowHeight(),0,0);
 };
return "";
}
/**
 * Toggles between normal and satellite, then records the current camera target and zoom so later
 * refreshes return to this view.
 */
public static String  _btnmaptype_action() throws Exception{
if (_maptypeint==1) { 
_maptypeint = (int) (4);
_gmap.setMapType(_gmap.MAP_TYPE_SATELLITE);
 }else {
_maptypeint = (int) (1);
_gmap.setMapType(_gmap.MAP_TYPE_NORMAL);
 };
_mapzoom = (float) (_gmap.getCameraPosition().getZoom());
_mapcenter = _gmap.getCameraPosition().getTarget();
_maplat = _mapcenter.getLatitude();
_maplng = _mapcenter.getLongitude();
return "";
}
/**
 * Saves the map with the coordinate panel over it in two passes: with _fileflag 0 it composes the
 * image and shows the name field; _dispinput_action then sets _fileflag to 1 and calls back here
 * to write the file.
 */
public static String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _image = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_image = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirpath,"");
 };
if (_fileflag==0) { 
// compose the map snapshot and the coordinate panel onto the canvas, then ask for a file name
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"Map.png")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,"Map.png");
 };
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirpath,"Map.png",anywheresoftware.b4a.keywords.Common.False);
_pane1.Snapshot().WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"ScrnShotTemp.png")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,"ScrnShotTemp.png");
 };
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirpath,"ScrnShotTemp.png",anywheresoftware.b4a.keywords.Common.False);
// The coordinate panel is snapshotted separately so it can be drawn over the map at the top-left
// corner.
_image = _pnldisplatlng.Snapshot();
_image.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
_image.Initialize(_dirpath,"Map.png");
_mapcanvas.Initialize(ba,"");
// The canvas takes the map image's size; the panel image is drawn at 0,0 at its own size, so a
// panel larger than the map is cropped.
_mapcanvas.setHeight(_image.getHeight());
_mapcanvas.setWidth(_image.getWidth());
_mapcanvas.DrawImage((javafx.scene.image.Image)(_image.getObject()),0,0,_image.getWidth(),_image.getHeight());
_image.Initialize(_dirpath,"ScrnShotTemp.png");
_mapcanvas.DrawImage((javafx.scene.image.Image)(_image.getObject()),0,0,_image.getWidth(),_image.getHeight());
_inputfilename();
}else { 
// Second pass: writes the composed canvas under the typed name, shows a two-second toast, removes
// both temp files and resets the flag, name and input so the next press starts a new save.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirpath,_filename,anywheresoftware.b4a.keywords.Common.False);
_image = _mapcanvas.Snapshot();
_image.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
_customtoastmsg.setToastMessageColor((Color)(_fx.Colors.White));
_customtoastmsg.setToastLocation(_customtoastmsg.TOAST_CENTER);
_customtoastmsg.setToastDuration((double) (2));
_customtoastmsg.ToastShow(_filename+" Saved to Directory ABT");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"Map.png")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,"Map.png");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"ScrnShotTemp.png")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,"ScrnShotTemp.png");};
_fileflag = (int) (0);
_filename = "";
_dispinput.setText("");
 };
return "";
}
/**
 * Enter moves focus to _dummytext, which fires the focus-lost handler below that validates and
 * applies the value.
 */
public static String  _dispantbearing_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Acts only when focus is lost: empty becomes 0 and values are clamped to 0 to 360, so 400 becomes
 * 360 and -5 becomes 0; text that is not a number makes parseDouble throw.
 */
public static String  _dispantbearing_focuschanged(boolean _gotfocus) throws Exception{
if (_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((_dispantbearing.getText()).equals("")) { 
_dispantbearing.setText(BA.NumberToString(0));};
if ((double)(Double.parseDouble(_dispantbearing.getText()))>360) { 
_dispantbearing.setText(BA.NumberToString(360));};
if ((double)(Double.parseDouble(_dispantbearing.getText()))<0) { 
_dispantbearing.setText(BA.NumberToString(0));};
_antbearing = (double)(Double.parseDouble(_dispantbearing.getText()));
_dispantbearing.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_antbearing,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
// The horizon point must be recomputed before the antenna line is redrawn, since the line ends
// there; drawing the line also recomputes the offset.
_horizonpointlatlng();
_drawantbearingline();
_refreshscreen();
 };
return "";
}
public static String  _dispbtslat_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Applies a typed base latitude on focus loss, clamped to ±90 with empty read as 0; the base
 * marker is removed and added again at the new position.
 */
public static String  _dispbtslat_focuschanged(boolean _gotfocus) throws Exception{
if (_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((_dispbtslat.getText()).equals("")) { 
_dispbtslat.setText(BA.NumberToString(0));};
if ((double)(Double.parseDouble(_dispbtslat.getText()))>90) { 
_dispbtslat.setText(BA.NumberToString(90));};
if ((double)(Double.parseDouble(_dispbtslat.getText()))<-90) { 
_dispbtslat.setText(BA.NumberToString(-90));};
_btslat = (double)(Double.parseDouble(_dispbtslat.getText()));
_dispbtslat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_btsmarker.Remove();
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(10,10,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts1.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
// Both lines start at the base, so both are redrawn, after the horizon point that the antenna line
// needs.
_horizonpointlatlng();
_drawlandmarkline();
_drawantbearingline();
_refreshscreen();
 };
return "";
}
public static String  _dispbtslng_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Same as the base latitude handler but clamped to ±180, so 200 becomes 180.
 */
public static String  _dispbtslng_focuschanged(boolean _gotfocus) throws Exception{
if (_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((_dispbtslng.getText()).equals("")) { 
_dispbtslng.setText(BA.NumberToString(0));};
if (((double)(Double.parseDouble(_dispbtslng.getText())))>180) { 
_dispbtslng.setText(BA.NumberToString(180));};
if (((double)(Double.parseDouble(_dispbtslng.getText())))<-180) { 
_dispbtslng.setText(BA.NumberToString(-180));};
_btslng = (double)(Double.parseDouble(_dispbtslng.getText()));
_dispbtslng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_btsmarker.Remove();
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(10,10,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts1.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
_horizonpointlatlng();
_drawlandmarkline();
_drawantbearingline();
_refreshscreen();
 };
return "";
}
/**
 * Enter in the name field: a non-empty name such as Site becomes Site.png and moves the save to
 * its second pass; an empty name leaves _fileflag at 0, so the save composes the image again and
 * shows the field again.
 */
public static String  _dispinput_action() throws Exception{
_fileflag = (int) (0);
if ((_dispinput.getText()).equals("") == false) { 
_dummytext.RequestFocus();
_filename = _dispinput.getText();
_filename = _filename+".png";
_fileflag = (int) (1);
_inputflag = (int) (0);
_lcd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dispinput.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_btnsave_action();
return "";
}
public static String  _displandlat_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Applies a typed landmark latitude, clamped to ±90; only the landmark line is redrawn because the
 * antenna line depends only on the base and the bearing.
 */
public static String  _displandlat_focuschanged(boolean _gotfocus) throws Exception{
if (_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((_displandlat.getText()).equals("")) { 
_displandlat.setText(BA.NumberToString(0));};
if (((double)(Double.parseDouble(_displandlat.getText())))>90) { 
_displandlat.setText(BA.NumberToString(90));};
if (((double)(Double.parseDouble(_displandlat.getText())))<-90) { 
_displandlat.setText(BA.NumberToString(-90));};
_landlat = (double)(Double.parseDouble(_displandlat.getText()));
_displandlat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_landmarker.Remove();
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark2.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
_drawlandmarkline();
_refreshscreen();
 };
return "";
}
public static String  _displandlng_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Applies a typed landmark longitude, clamped to ±180, redrawing only the landmark line.
 */
public static String  _displandlng_focuschanged(boolean _gotfocus) throws Exception{
if (_gotfocus==anywheresoftware.b4a.keywords.Common.False) { 
if ((_displandlng.getText()).equals("")) { 
_displandlng.setText(BA.NumberToString(0));};
if (((double)(Double.parseDouble(_displandlng.getText())))>180) { 
_displandlng.setText(BA.NumberToString(180));};
if (((double)(Double.parseDouble(_displandlng.getText())))<-180) { 
_displandlng.setText(BA.NumberToString(-180));};
_landlng = (double)(Double.parseDouble(_displandlng.getText()));
_displandlng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_landmarker.Remove();
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark2.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
_drawlandmarkline();
_refreshscreen();
 };
return "";
}
/**
 * Enter in the title field only moves focus away; the title text is saved as typed when the form
 * closes.
 */
public static String  _disptitle_action() throws Exception{
_dummytext.RequestFocus();
return "";
}
/**
 * Draws the antenna line twice between the base and the horizon point: a 5-dip white line first,
 * then a 3-dip green one over it; each previous line is hidden first, and the IsInitialized checks
 * skip this on the first call.
 */
public static String  _drawantbearingline() throws Exception{
_antbearingpoints2.Initialize();
if (_antbearingline2.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_antbearingline2.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_antbearingpoint2.Initialize(_btslat,_btslng);
_antbearingpoints2.Add((Object)(_antbearingpoint2.getObject()));
_antbearingpoint2.Initialize(_horizonlat,_horizonlng);
_antbearingpoints2.Add((Object)(_antbearingpoint2.getObject()));
_antbearingline2 = _gmap.AddPolyline(_antbearingpoints2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_fx.Colors.White);
_antbearingpoints.Initialize();
if (_antbearingline.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_antbearingline.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_antbearingpoint.Initialize(_btslat,_btslng);
_antbearingpoints.Add((Object)(_antbearingpoint.getObject()));
_antbearingpoint.Initialize(_horizonlat,_horizonlng);
_antbearingpoints.Add((Object)(_antbearingpoint.getObject()));
_antbearingline = _gmap.AddPolyline(_antbearingpoints,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_fx.Colors.Green);
// The offset depends on the antenna bearing, so it is recomputed whenever this line is drawn.
_offset();
return "";
}
/**
 * Replaces the 3-dip red line from base to landmark and recomputes the offset, since the landmark
 * bearing depends on both points.
 */
public static String  _drawlandmarkline() throws Exception{
_landmarkpoints.Initialize();
if (_landmarkline.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_landmarkline.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_landmarkpoint.Initialize(_btslat,_btslng);
_landmarkpoints.Add((Object)(_landmarkpoint.getObject()));
_landmarkpoint.Initialize(_landlat,_landlng);
_landmarkpoints.Add((Object)(_landmarkpoint.getObject()));
_landmarkline = _gmap.AddPolyline(_landmarkpoints,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_fx.Colors.Red);
_offset();
return "";
}
/**
 * A map click moves the marker selected by the previous marker click; with no selection it only
 * rewrites the fields and redraws, and the selection is cleared at the end so each marker click
 * allows one move.
 */
public static String  _gmap_click(anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper _latlng) throws Exception{
_mapcenter = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
// move the marker selected by the last marker click to the clicked position
if ((_markerflag).equals(BA.NumberToString(1))) {
_btslat = _latlng.getLatitude();
_btslng = _latlng.getLongitude();
_btsmarker.Remove();
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(10,10,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts1.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
 };
if ((_markerflag).equals(BA.NumberToString(2))) {
_landlat = _latlng.getLatitude();
_landlng = _latlng.getLongitude();
_landmarker.Remove();
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark2.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
 };
// The fields are rewritten from the numeric values in five-decimal form, keeping them in step with
// the markers.
_dispbtslat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_dispbtslng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_btslng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_displandlat.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlat,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_displandlng.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_landlng,(int) (1),(int) (5),(int) (5),anywheresoftware.b4a.keywords.Common.False));
_dispantbearing.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_antbearing,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
_horizonpointlatlng();
_drawlandmarkline();
_drawantbearingline();
_refreshscreen();
_markerflag = "";
return "";
}
/**
 * Records which marker was clicked and the current camera, then recreates both markers, giving the
 * clicked one the bts2 or landmark3 icon; the recreated markers are added to _markermap again so
 * later clicks are recognised.
 */
public static String  _gmap_markerclick(anywheresoftware.b4j.objects.GoogleMapWrapper.MarkerWrapper _marker) throws Exception{
_markerflag = BA.ObjectToString(_markermap.Get((Object)(_marker.getObject())));
_mapzoom = (float) (_gmap.getCameraPosition().getZoom());
_mapcenter = _gmap.getCameraPosition().getTarget();
_maplat = _mapcenter.getLatitude();
_maplng = _mapcenter.getLongitude();
// redraw both markers, highlighting the one that was clicked
if ((_markerflag).equals(BA.NumberToString(1))) {
_btsmarker.Remove();
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(10,10,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts2.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
_landmarker.Remove();
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark2.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
 }else {
_landmarker.Remove();
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark3.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
_btsmarker.Remove();
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(10,10,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts1.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
 };
_refreshscreen();
return "";
}
/**
 * Runs once the map has loaded: places both markers at the loaded positions, restores the saved
 * camera, draws both lines and starts the one-shot refresh timer.
 */
public static String  _gmap_ready() throws Exception{
_markerlocation.Initialize(_btslat,_btslng);
_btsmarker = _gmap.AddMarker2(_btslat,_btslng,"BASE",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bts1.png"));
_btsmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_btsmarker.getObject()),(Object)(1));
_markerlocation.Initialize(_landlat,_landlng);
_landmarker = _gmap.AddMarker2(_landlat,_landlng,"LANDMARK",anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"landmark2.png"));
_landmarker.setPosition(_markerlocation);
_markermap.Put((Object)(_landmarker.getObject()),(Object)(2));
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom));
_gmap.MoveCamera(_cp);
// The saved map type is shown again; the map starts as normal.
if (_maptypeint==4) { 
_gmap.setMapType(_gmap.MAP_TYPE_SATELLITE);};
_horizonpointlatlng();
_drawlandmarkline();
_drawantbearingline();
_timer1.Initialize(ba,"Timer1",(long) (800));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Writes a map snapshot image to map.png in the ABT folder, replacing any earlier file of that
 * name.
 */
public static String  _gmap_snapshotready(anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _image) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,"map.png")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirpath,"map.png");
 };
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirpath,"map.png",anywheresoftware.b4a.keywords.Common.False);
_image.WriteToStream((java.io.OutputStream)(_out.getObject()));
_out.Close();
return "";
}
/**
 * Opens the help PDF that appstart copied into the data folder.
 */
public static String  _help_action() throws Exception{
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(_datafolder,"helpfile.pdf"));
return "";
}
/**
 * Finds the far end of the antenna line with the spherical destination-point formula: latitude by
 * asin, longitude by atan2 added to the base longitude, using degree functions for coordinates and
 * bearing and radian functions for the fixed angle.
 */
public static String  _horizonpointlatlng() throws Exception{
double _a = 0;
_a = 0;
// angular length of the antenna bearing line, in radians
_a = 0.031383401633247286;
// destination point from the base station along the antenna bearing
_horizonlat = anywheresoftware.b4a.keywords.Common.ASinD(anywheresoftware.b4a.keywords.Common.SinD(_btslat)*anywheresoftware.b4a.keywords.Common.Cos(_a)+anywheresoftware.b4a.keywords.Common.CosD(_btslat)*anywheresoftware.b4a.keywords.Common.Sin(_a)*anywheresoftware.b4a.keywords.Common.CosD(_antbearing));
// With the base at 0,0 and bearing 90, the latitude comes out 0 and the longitude equals the fixed
// angle in degrees; the sum is not wrapped, so a base near 180 bearing east can give a longitude
// past 180.
_horizonlng = _btslng+anywheresoftware.b4a.keywords.Common.ATan2D(anywheresoftware.b4a.keywords.Common.SinD(_antbearing)*anywheresoftware.b4a.keywords.Common.Sin(_a)*anywheresoftware.b4a.keywords.Common.CosD(_btslat),anywheresoftware.b4a.keywords.Common.Cos(_a)-anywheresoftware.b4a.keywords.Common.SinD(_btslat)*anywheresoftware.b4a.keywords.Common.SinD(_horizonlat));
return "";
}
/**
 * Shows the name field and its backdrop image and focuses the field; _inputflag lets the back
 * action hide them again.
 */
public static String  _inputfilename() throws Exception{
_lcd.setVisible(anywheresoftware.b4a.keywords.Common.True);
_dispinput.setVisible(anywheresoftware.b4a.keywords.Common.True);
_dispinput.RequestFocus();
_inputflag = (int) (1);
return "";
}
/**
 * Converts a LatLng to pixel coordinates within the visible map by projecting the point and the
 * map's corners to world points, taking differences from the west and north edges and scaling by 2
 * to the zoom; at zoom 3 a point 2.5 world units east of the south-west corner lands at x = 20.
 */
public static double[]  _latlontoxy(anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper _point) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _mapprojection = null;
anywheresoftware.b4j.object.JavaObject _bounds = null;
anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper _ne = null;
anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper _sw = null;
anywheresoftware.b4j.object.JavaObject _neprojection = null;
anywheresoftware.b4j.object.JavaObject _swprojection = null;
double _scale = 0;
anywheresoftware.b4j.object.JavaObject _pointprojection = null;
double _xx = 0;
double _yy = 0;
double _nelng = 0;
double _swlng = 0;
double _conversion = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_mapprojection = new anywheresoftware.b4j.object.JavaObject();
_bounds = new anywheresoftware.b4j.object.JavaObject();
_ne = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_sw = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_neprojection = new anywheresoftware.b4j.object.JavaObject();
_swprojection = new anywheresoftware.b4j.object.JavaObject();
_scale = 0;
_xx = 0;
_yy = 0;
_pointprojection = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_gmap));
_jo = _jo.GetFieldJO("map");
_mapprojection.setObject((java.lang.Object)(_jo.RunMethod("getProjection",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_bounds.setObject((java.lang.Object)(_jo.RunMethod("getBounds",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_ne.setObject((com.lynden.gmapsfx.javascript.object.LatLong)(_bounds.RunMethod("getNorthEast",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_sw.setObject((com.lynden.gmapsfx.javascript.object.LatLong)(_bounds.RunMethod("getSouthWest",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_neprojection.setObject((java.lang.Object)(_mapprojection.RunMethod("fromLatLngToPoint",new Object[]{(Object)(_ne.getObject())})));
_swprojection.setObject((java.lang.Object)(_mapprojection.RunMethod("fromLatLngToPoint",new Object[]{(Object)(_sw.getObject())})));
_scale = anywheresoftware.b4a.keywords.Common.Power(2,_gmap.getCameraPosition().getZoom());
_pointprojection.setObject((java.lang.Object)(_mapprojection.RunMethod("fromLatLngToPoint",new Object[]{(Object)(_point.getObject())})));
// pixel offsets of the point from the map's west and north edges
_xx = (double)((BA.ObjectToNumber(_pointprojection.RunMethod("getX",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)))-BA.ObjectToNumber(_swprojection.RunMethod("getX",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))))*_scale);
_yy = (double)((BA.ObjectToNumber(_pointprojection.RunMethod("getY",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null)))-BA.ObjectToNumber(_neprojection.RunMethod("getY",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))))*_scale);
// across the antimeridian, x is recomputed from longitude, in degrees per pixel of the pane width
_nelng = _ne.getLongitude();
_swlng = _sw.getLongitude();
// Degrees per pixel of the pane width for a view that wraps: corners at 170 and -170 span 20
// degrees, so a 400-pixel pane gives 0.05.
_conversion = (180-_swlng+(180+_nelng))/(double)_pane1.getWidth();
// Applies only when the south-west longitude exceeds the north-east one; with the numbers above a
// point at 175 gets x = 100 and one at -175 gets x = 300.
if (_point.getLongitude()>0 && _swlng>_nelng) { 
_xx = (_point.getLongitude()-_swlng)/_conversion;};
if (_point.getLongitude()<0 && _swlng>_nelng) { 
_xx = (180+_point.getLongitude()+(180-_swlng))/_conversion;};
return new double[]{_xx,_yy};
}
/**
 * Hides the about pane, name field, title and back button, and returns focus away from the name
 * field if it was shown.
 */
public static String  _listback_action() throws Exception{
_aboutpane.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listflag = (int) (1-_listflag);
if (_inputflag==1) { 
_inputflag = (int) (0);
_dummytext.RequestFocus();
_dispinput.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_lbltitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
_listback.setTop(_lbltitle.getTop());
_listback.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _listback2_action() throws Exception{
_listback_action();
return "";
}
/**
 * Reads the 19 lines written by _savesettings in the same order: seven field texts verbatim, then
 * twelve numbers; a shorter file or a non-numeric line makes parsing throw out of appstart.
 */
public static String  _loadsettings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"settings.txt")) { 
_reader.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"settings.txt").getObject());
_disptitle.setText(_reader.ReadLine());
_dispbtslat.setText(_reader.ReadLine());
_dispbtslng.setText(_reader.ReadLine());
_displandlat.setText(_reader.ReadLine());
_displandlng.setText(_reader.ReadLine());
_dispantbearing.setText(_reader.ReadLine());
_lbloffsetnnn.setText(_reader.ReadLine());
// The numeric coordinates read here, not the field texts just loaded, are what the map uses, and
// appstart overwrites the fields from them.
_maplat = (double)(Double.parseDouble(_reader.ReadLine()));
_maplng = (double)(Double.parseDouble(_reader.ReadLine()));
_mapzoom = (float)(Double.parseDouble(_reader.ReadLine()));
_maptypeint = (int)(Double.parseDouble(_reader.ReadLine()));
_btslat = (double)(Double.parseDouble(_reader.ReadLine()));
_btslng = (double)(Double.parseDouble(_reader.ReadLine()));
_landlat = (double)(Double.parseDouble(_reader.ReadLine()));
_landlng = (double)(Double.parseDouble(_reader.ReadLine()));
_antbearing = (double)(Double.parseDouble(_reader.ReadLine()));
_usecounter = (int)(Double.parseDouble(_reader.ReadLine()));
_mainformw = (double)(Double.parseDouble(_reader.ReadLine()));
_mainformh = (double)(Double.parseDouble(_reader.ReadLine()));
_reader.Close();
 }else {
// Defaults used when no settings file exists; the offset label is left alone because _offset fills
// it once the lines are drawn.
_maplat = -37.815685;
_maplng = 144.963255;
_mapzoom = (float) (15);
_maptypeint = (int) (1);
_btslat = -37.81363;
_btslng = 144.95922;
_landlat = -37.81774;
_landlng = 144.96729;
_antbearing = 99;
_usecounter = (int) (0);
_disptitle.setText("Enter Title Here");
_mainformw = 320;
_mainformh = 480;
 };
return "";
}
/**
 * Captures the current camera and window size before saving, so the next start reopens the same
 * view at the same size.
 */
public static String  _mainform_closed() throws Exception{
_mapzoom = (float) (_gmap.getCameraPosition().getZoom());
_mapcenter = _gmap.getCameraPosition().getTarget();
_maplat = _mapcenter.getLatitude();
_maplng = _mapcenter.getLongitude();
_mainformw = _mainform.getWindowWidth();
_mainformh = _mainform.getWindowHeight();
_savesettings();
return "";
}
/**
 * Only logs the camera change; no state is updated.
 */
public static String  _map_camerachange(anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper _position) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("CameraChange");
return "";
}
/**
 * Computes the initial great-circle bearing from base to landmark, converts it to degrees 0 to
 * 360, and shows the smaller angle between it and the antenna bearing to one decimal.
 */
public static String  _offset() throws Exception{
float _radians=0f;
_radians = 0f;
// initial bearing from the base station to the landmark, in radians
_radians = (float) (anywheresoftware.b4a.keywords.Common.ATan2(anywheresoftware.b4a.keywords.Common.CosD(_landlat)*anywheresoftware.b4a.keywords.Common.SinD(_landlng-_btslng),anywheresoftware.b4a.keywords.Common.CosD(_btslat)*anywheresoftware.b4a.keywords.Common.SinD(_landlat)-anywheresoftware.b4a.keywords.Common.SinD(_btslat)*anywheresoftware.b4a.keywords.Common.CosD(_landlat)*anywheresoftware.b4a.keywords.Common.CosD(_landlng-_btslng)));
// For base 0,0 and landmark 0,1 the atan2 gives π/2, so the bearing is 90; a negative result such
// as -10 is shifted to 350.
_landmarkbearing = (float) (_radians*180/Math.PI);
if (_landmarkbearing<0) { 
_landmarkbearing = 360+_landmarkbearing;};
_offsetvalue = (float) (anywheresoftware.b4a.keywords.Common.Abs(_antbearing-_landmarkbearing));
// Takes the shorter way round: antenna 99 against landmark 350 differs by 251, shown as 109.0.
if (_offsetvalue>180) { 
_offsetvalue = (float) (360-_offsetvalue);};
_lbloffsetnnn.setText(anywheresoftware.b4a.keywords.Common.NumberFormat2(_offsetvalue,(int) (1),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.False));
return "";
}
/**
 * Keeps the map pane the same size as its container whenever the container is resized.
 */
public static String  _pane1_resize(double _width,double _height) throws Exception{
_gmap.getAsPane().SetSize(_width,_height);
return "";
}
/**
 * Runs _process_globals on the first call only, wrapping any checked exception in a
 * RuntimeException so start can call it.
 */
public static void initializeProcessGlobals() {
	if (processGlobalsRun == false) {
		processGlobalsRun = true;
		try {
			_process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
/**
 * Creates every wrapper the handlers use; values set here, such as zoom 16 and zero coordinates,
 * are replaced by _loadsettings during appstart.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_pane1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnldisplatlng = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_aboutpane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_gmap = new anywheresoftware.b4j.objects.GoogleMapWrapper();
_btnmaptype = new anywheresoftware.b4j.objects.ButtonWrapper();
_listback = new anywheresoftware.b4j.objects.ButtonWrapper();
_listback2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnautozoom = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnfiles = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_disptitle = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dispantbearing = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dispbtslat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dispbtslng = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_displandlat = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_displandlng = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dispinput = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dummytext = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lbllandlat = new anywheresoftware.b4j.objects.LabelWrapper();
_lbllandlng = new anywheresoftware.b4j.objects.LabelWrapper();
_lblantbearing = new anywheresoftware.b4j.objects.LabelWrapper();
_lbloffsetnnn = new anywheresoftware.b4j.objects.LabelWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_label2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltitle = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltitle2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbloffset = new anywheresoftware.b4j.objects.LabelWrapper();
_lblbtslat = new anywheresoftware.b4j.objects.LabelWrapper();
_lblbtslng = new anywheresoftware.b4j.objects.LabelWrapper();
_fontheighttitle = 0;
_fontheightbtn1 = 0;
_fontheightdata = 0;
_maptypeint = 0;
_usecounter = 0;
_fileflag = 0;
_listflag = 0;
_inputflag = 0;
_lcd = new anywheresoftware.b4j.objects.ImageViewWrapper();
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_mapzoom = (float) (16);
_landmarkbearing = 0f;
_offsetvalue = 0f;
_maplat = 0;
_maplng = 0;
_btslat = 0;
_btslng = 0;
_landlat = 0;
_landlng = 0;
_antbearing = 0;
_horizonlat = 0;
_horizonlng = 0;
_mainformw = 0;
_mainformh = 0;
_landmarkline = new anywheresoftware.b4j.objects.GoogleMapWrapper.PolylineWrapper();
_antbearingline = new anywheresoftware.b4j.objects.GoogleMapWrapper.PolylineWrapper();
_antbearingline2 = new anywheresoftware.b4j.objects.GoogleMapWrapper.PolylineWrapper();
_landmarkpoints = new anywheresoftware.b4a.objects.collections.List();
_antbearingpoints = new anywheresoftware.b4a.objects.collections.List();
_antbearingpoints2 = new anywheresoftware.b4a.objects.collections.List();
_landmarkpoint = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_antbearingpoint = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_antbearingpoint2 = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_mapcenter = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_markerlocation = new anywheresoftware.b4j.objects.GoogleMapWrapper.LatLngWrapper();
_filename = "";
_openedfilename = "";
_datafolder = "";
_customtoastmsg = new ToastMessageShowWrapper();
_cp = new anywheresoftware.b4j.objects.GoogleMapWrapper.CameraPositionWrapper();
// The folder path ends with a separator, which _btnfiles_action relies on when it strips the
// folder from the chosen path.
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/ABT/";
_msgbox = new anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes();
_dialogresponse = new anywheresoftware.b4a.agraham.jmsgboxes.Msgboxes.DialogResponses();
_markermap = new anywheresoftware.b4a.objects.collections.Map();
_markerflag = "";
_mapcanvas = new anywheresoftware.b4j.objects.CanvasWrapper();
_image1 = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_btsmarker = new anywheresoftware.b4j.objects.GoogleMapWrapper.MarkerWrapper();
_landmarker = new anywheresoftware.b4j.objects.GoogleMapWrapper.MarkerWrapper();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pictureform = new anywheresoftware.b4j.objects.Form();
return "";
}
/**
 * Forces a redraw by moving to half the zoom and back, so zoom 15 passes through level 7; both
 * moves use the stored _maplat and _maplng, so the view returns to the last captured centre.
 */
public static String  _refreshscreen() throws Exception{
_mapcenter = _gmap.getCameraPosition().getTarget();
// jump to a lower zoom and back to force the map to redraw
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom/(double)2));
_gmap.MoveCamera(_cp);
_cp.Initialize(_maplat,_maplng,(int) (_mapzoom));
_gmap.MoveCamera(_cp);
return "";
}
/**
 * Writes the 19 lines that _loadsettings reads back, in the same order, replacing the file;
 * changing one list without the other shifts every later value.
 */
public static String  _savesettings() throws Exception{
_writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"settings.txt",anywheresoftware.b4a.keywords.Common.False).getObject());
_writer.WriteLine(_disptitle.getText());
_writer.WriteLine(_dispbtslat.getText());
_writer.WriteLine(_dispbtslng.getText());
_writer.WriteLine(_displandlat.getText());
_writer.WriteLine(_displandlng.getText());
_writer.WriteLine(_dispantbearing.getText());
_writer.WriteLine(_lbloffsetnnn.getText());
_writer.WriteLine(BA.NumberToString(_maplat));
_writer.WriteLine(BA.NumberToString(_maplng));
_writer.WriteLine(BA.NumberToString(_mapzoom));
_writer.WriteLine(BA.NumberToString(_maptypeint));
_writer.WriteLine(BA.NumberToString(_btslat));
_writer.WriteLine(BA.NumberToString(_btslng));
_writer.WriteLine(BA.NumberToString(_landlat));
_writer.WriteLine(BA.NumberToString(_landlng));
_writer.WriteLine(BA.NumberToString(_antbearing));
_writer.WriteLine(BA.NumberToString(_usecounter));
_writer.WriteLine(BA.NumberToString(_mainformw));
_writer.WriteLine(BA.NumberToString(_mainformh));
_writer.Close();
return "";
}
/**
 * Disables the timer after the first tick, so it refreshes the view only once after the map is
 * ready.
 */
public static String  _timer1_tick() throws Exception{
_refreshscreen();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
