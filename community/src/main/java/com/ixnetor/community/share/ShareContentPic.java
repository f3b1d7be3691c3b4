package com.ixnetor.community.share;

public class ShareContentPic {
}
