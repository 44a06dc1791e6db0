import processing.core.PApplet;
import processing.core.PFont;
import processing.serial.Serial;

/***************************************************************************
This is a Processing Sketch for monitoring a Paraglider node:
it shows how long the node has been sending data over the serial port.
****************************************************************************/
public class ParagliderNodeBatterytest extends PApplet {

	Serial port; 	// The serial port
	String comPort = "COM5";
	long starttime = 0;
	long lastbreath = 0;
	// Time stuff
		long    hh=0,
		mm=0,
		ss=0;
	public void setup() {
		size(200, 200);    


		println(Serial.list());

		/* use the default COM port (COM[LAst]) if no port is given  */
		if (comPort == null ||  comPort == "")
			comPort = Serial.list()[Serial.list().length-1];

		// Open the serial port    
		try {
			port = new Serial(this, comPort, 9600); 
		} catch (Exception e) {
			println ("Problems connecting to Wiring-Board");
			return;
		}

		
				println ("Connected to port "+comPort); 

		// Create a font from a font file
		PFont myFont = loadFont("Verdana-48.vlw");
		textFont(myFont,12);
		fill (144);
		// stop the draw loop
		noLoop();

	

	} // end of void setup()



	public void draw() { 	
		
		background(100);
		text("Running since "+hh+"h "+mm+"m "+ss+"s",20,90 );	
			
		
	}

	public void serialEvent(Serial p) { 
		lastbreath = millis();
		// Zero means no event has arrived yet, so the first event sets the start time.
		if (starttime == 0)
			starttime = lastbreath;

		background(100);
		 // Whole seconds between the first and the latest serial event, split into hours, minutes
		 // and seconds; for example, 3725 s shows as 1h 2m 5s.
		 long seconds = (lastbreath - starttime) / 1000;  
		  hh = floor(seconds / 3600);  
		  seconds = seconds - hh * 3600;  
		  mm = floor(seconds / 60);  
		  seconds = seconds - mm * 60;  
		  ss = seconds;
		// Repaint once per received event, because noLoop() in setup stops continuous drawing.
		redraw();
	}
	static public void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#ece9d8", "ParagliderNodeBatterytest" });
	}
}
