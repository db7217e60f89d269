/*
 * Feedback screen that shows the jianyiactivity layout. Pressing its button reads the text field,
 * shows a short thank-you toast and closes the activity.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class EFeedBack extends Activity  {
	EditText help_feedback=null;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.jianyiactivity);
	        Button but_help_feedback = (Button) findViewById(R.id.but_help_feedback);
	        help_feedback=(EditText)findViewById(R.id.help_feedback);
	        but_help_feedback.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					      help_feedback.getText().toString();
					      try{
							// The toast is shown before finish, and it stays visible after the
							// activity closes; if either call throws, the stack trace is printed
							// and the screen stays open.
							Toast.makeText( EFeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();	
			  				finish();
		  			}catch(Exception e){
		  				e.printStackTrace();
		  			}
					}
				});
	      
	
	 }
}
