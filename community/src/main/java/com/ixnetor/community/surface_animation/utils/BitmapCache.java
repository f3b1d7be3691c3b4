package com.ixnetor.community.surface_animation.utils;

public class BitmapCache {
}
