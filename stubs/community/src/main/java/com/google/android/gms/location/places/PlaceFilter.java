// Stand-in for the old Play services Places API (com.google.android.gms.location.places; no
// registry serves it any more): the called members only. This host has no Places service: its
// client never connects (Play services missing) and the current place is an empty list.
package com.google.android.gms.location.places;

public final class PlaceFilter {
}
