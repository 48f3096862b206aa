/*
 * Holds key codes, on-screen texts and a position table as static members.
 */
package com.selneVia;

public class Constants {

  /**
   * Negative codes stand for the navigation and soft keys. MainCanvas compares keyCode against
   * them directly, and it also feeds OK_KEY and RIGHT_SOFT_KEY into its own keyPressed to turn
   * taps into key actions.
   */
  public static final int UP_KEY = -1;
  public static final int DOWN_KEY = -2;
  public static final int RIGHT_KEY = -4;
  public static final int LEFT_KEY = -3;
  public static final int OK_KEY = -5;
  public static final int RIGHT_SOFT_KEY = -7;
  public static final int LEFT_SOFT_KEY = -6;
  /**
   * Digit keys use their character codes, 48 to 57, which equal Canvas.KEY_NUM0 to KEY_NUM9;
   * HASH_KEY is likewise 35, the value of Canvas.KEY_POUND.
   */
  public static final int ZERO_KEY = '0';
  public static final int ONE_KEY = '1';
  public static final int TWO_KEY = '2';
  public static final int THREE_KEY = '3';
  public static final int FOUR_KEY = '4';
  public static final int FIVE_KEY = '5';
  public static final int SIX_KEY = '6';
  public static final int SEVEN_KEY = '7';
  public static final int EIGHT_KEY = '8';
  public static final int NINE_KEY = '9';
  public static final int ASTERIC_KEY = 'u';
  public static final int HASH_KEY = '#';
  public static final int CLEAR_KEY = -8;
  /**
   * These strings are public static but not final, so any class can replace them at runtime.
   */
  public static String privacy_Policy_URL = "http://studio.example/privacypolicy.html";
  public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
  public static String disclaimer = "This game is developed purely for fun by Pixel Fun Studio.";
  public static String helpText = "Use the right arrow to have the look of the target.Use up and down arrow to adjust the bow amd arrow.Use left key for the force to be applied on the arrow and then release it for shooting.";
  public static String helpTextNT = "Use the right arrow to have the look of the target.Use up and down arrow to adjust the bow amd arrow.Use left key for the force to be applied on the arrow and then release it for shooting.";
  public static String LevelComText = "Level Successfully Completed.You will automatically redirect to next level";
  public static String GameOverText = "Game Over . Please try again to achieved your target";
  public static String GameComText = "You have successfully achieved your target.Please give your valuable time to write your Feedback/Comment.";

  public static String GameStory = "Run on Line is inspired from steeplechase. Here you need to clear an obstacle course by making the character jump over various obstacles at the right time. or you can also avoid by sliding Beware of the barrier or otherwise you might get yourself hurt end this will result in game over. ! Tap on the screen or press up arrow key to make the character jump over the obstacle. ! If you fall from Line your game will be over. ! Collect energy boosters to keep up your energy, otherwise you will slow down in the obstacle race.";

  /**
   * Twelve rows of three ints each, and the third entry is always 1 or 2; the array is not final,
   * so rows and entries can be changed at runtime.
   */
  public static int[][] xyPos1 = {
    {179, 200, 2},
    {133, 172, 1},
    {196, 296, 2},
    {38, 277, 1},
    {62, 275, 2},
    {83, 290, 1},
    {5, 277, 1},
    {25, 277, 1},
    {5, 230, 2},
    {35, 230, 2},
    {40, 230, 2},
    {220, 298, 2}
  };
}
