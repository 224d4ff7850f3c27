/*
 * Game entry activity that takes all its behaviour from GameActivity.
 */
package com.drarorix.mermaid;

import com.drarorix.GameActivity;

public class GameLauncher extends GameActivity
{
}
