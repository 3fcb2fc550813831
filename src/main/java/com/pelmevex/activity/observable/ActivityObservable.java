package com.pelmevex.activity.observable;

import java.util.Observable;

public class ActivityObservable extends Observable {
}
