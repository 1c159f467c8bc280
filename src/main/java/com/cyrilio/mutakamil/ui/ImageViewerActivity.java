package com.cyrilio.mutakamil.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.mutakamil.R;
import com.bumptech.glide.Glide;

/**
 * Shows one image full screen. The "image" extra holds either a URL or a local file path, and
 * Glide loads both.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView ivImage = findViewById(R.id.ivImage);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(ivImage);
    }
}
