// Stand-in for Firebase's DatabaseReference (not served here): the type alone, since the app only
// declares a field of it.
package com.google.firebase.database;

public class DatabaseReference {
}
