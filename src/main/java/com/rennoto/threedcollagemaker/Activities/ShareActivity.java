/*
 * Shows the saved collage and shares it. onCreate sets the layout, hides the action bar, starts
 * loading an interstitial ad and then binds the views. The image and path come from the static
 * finalBitmap and savedImagePath of CollageEditingActivity. Every button routes to onClick, which
 * builds one ACTION_SEND intent carrying the image file and a caption. Each button then targets a
 * single app package, opens a chooser, returns to the home screen or finishes.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.rennoto.threedcollagemaker.R;
import com.rennoto.threedcollagemaker.AppInfo;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView finalImage;
    private TextView pathText;
    private ImageView homeButton;
    private ImageView whatsappButton;
    private ImageView hikeButton;
    private ImageView instagramButton;
    private ImageView facebookButton;
    private ImageView shareMoreButton;
    private ImageView twitterButton;
    InterstitialAd interstitialAd;


    /**
     * The placement id comes from the fb_interstitial string. loadAd only starts the request, and
     * its outcome arrives through the ShareAdListener attached here.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitialAd.setAdListener(new ShareAdListener(this));
        this.interstitialAd.loadAd();
    }

    private void initViews()
    {
        this.backButton = (ImageView) findViewById(R.id.ic_back);
        this.backButton.setOnClickListener(this);
        this.finalImage = (ImageView) findViewById(R.id.finalimg);
        // Both static values are read once here, so they must be set before this activity starts.
        this.finalImage.setImageBitmap(CollageEditingActivity.finalBitmap);
        this.pathText = (TextView) findViewById(R.id.ic_path);
        this.pathText.setText(CollageEditingActivity.savedImagePath);

        this.homeButton = (ImageView) findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);
        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.hikeButton = (ImageView) findViewById(R.id.iv_hike);
        this.hikeButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);
        this.twitterButton = (ImageView) findViewById(R.id.iv_Twitter);
        this.twitterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, including home and back, which never use it.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppInfo.appName);
        stringBuilder.append(" Create By : ");
        stringBuilder.append(AppInfo.creatorName);
        // With appName A and creatorName B the caption reads "A Create By : B".
        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        // A null savedImagePath makes new File throw NullPointerException before the switch runs.
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(CollageEditingActivity.savedImagePath)));
        switch (v.getId())
        {
            case R.id.home:
                Intent intent1 = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so MainActivity starts as its new
                // root, with ToHome set to true.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.putExtra("ToHome", true);
                startActivity(intent1);
                finish();
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.iv_instagram:
                // setPackage limits the intent to one app. If that app is absent, startActivity
                // throws ActivityNotFoundException, which is caught here and shown as a long
                // toast.
                try
                {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    // Nothing follows the switch, so this return acts the same as the break in the
                    // other cases.
                    return;
                }
                break;
            case R.id.iv_whatsapp:
                try
                {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try
                {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Twitter:
                try
                {
                    intent.setPackage("com.twitter.android");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Share_More:
                // A fresh intent with the same caption and file goes to a chooser with no package
                // set. It sits outside any try, so no toast applies here.
                Intent wIntent = new Intent(Intent.ACTION_SEND);
                wIntent.setType("image/*");
                wIntent.putExtra(Intent.EXTRA_TEXT, AppInfo.appName +" Create By : "+AppInfo.creatorName);
                wIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(CollageEditingActivity.savedImagePath)));
                startActivity(Intent.createChooser(wIntent, "Share Image using"));
                break;
            // Last case of the switch, so it needs no break.
            case R.id.iv_hike:
                try
                {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getActionBar().hide();
        // Ad loading starts before the views are bound.
        loadInterstitialAd();
        initViews();
    }
}
