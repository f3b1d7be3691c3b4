package com.ixnetor.community.share;

public class ShareContentText {
}
