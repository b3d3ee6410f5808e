/*
 * Runs one play session of a Box2D scene with zero world gravity. init wires touch and back-key
 * input, the camera and viewport, then initPhysics builds the bodies; every frame update steps the
 * world, pulls the box down by hand, drives the triangle from the accelerometer and copies body
 * positions onto sprites. Bullets are fired by taps on the bottom spikes and live in a map keyed
 * by a counter; contact callbacks and the off-screen check only queue keys, and destroyBullets
 * frees them on the next update. A box hitting the spikes stops the stopwatch, records scores and
 * achievements and switches to the game-over branch, where retry or back destroys every body and
 * swaps the screen.
 */
package com.renrilin.time.world;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.main.AnyDirection;
import com.renrilin.time.screens.GameScreen;
import com.renrilin.time.screens.MenuScreen;
import com.renrilin.time.sprites.AchievementButton;
import com.renrilin.time.sprites.Box;
import com.renrilin.time.sprites.Bullet;
import com.renrilin.time.sprites.LeaderBoardButton;
import com.renrilin.time.sprites.RatingButton;
import com.renrilin.time.sprites.RetryButton;
import com.renrilin.time.sprites.SmallBox;
import com.renrilin.time.sprites.Spikes;
import com.renrilin.time.sprites.TapToShootTutorial;
import com.renrilin.time.sprites.TiltToMoveTutorial;
import com.renrilin.time.sprites.Triangle;
import com.renrilin.time.utils.AudioManager;
import com.renrilin.time.utils.GameConstants;
import com.renrilin.time.utils.GamePreferences;
import com.renrilin.time.utils.OverlapTester;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.time.StopWatch;

public class GameScreenWorldController implements WorldControllerInterface{

    private static final String TAG = GameScreenWorldController.class.getName();

    public World world;
    /**
     * Static, so every instance shares these values; each constructor call sets them again.
     */
    public static float scaledWidth, scaledHeight;
    public Viewport viewport;
    public OrthographicCamera camera;
    public Triangle triangle;
    public Box box;
    public AchievementButton achievementButton;
    public LeaderBoardButton leaderBoardButton;
    public RatingButton ratingButton;
    public Spikes topSpikes, bottomSpikes;
    public RetryButton retryButton;
    public TapToShootTutorial tapToShootTutorial;
    public TiltToMoveTutorial tiltToMoveTutorial;
    /**
     * start turns true on the first tap on the bottom spikes, and the play branch of update does
     * nothing until then.
     */
    public boolean pause, start;
    /**
     * Keys are the decimal string of bulletsCreated at creation time; the removal code looks
     * bullets up with the body's getUserData().toString(), so that string must equal the key.
     */
    public HashMap<String, Bullet> bulletHashMap = new HashMap<>();
    /**
     * Filled from endContact during world.step and from updateBullets, drained by destroyBullets;
     * callers check contains first, because a duplicate key would make destroyBullets fetch an
     * entry it has already removed.
     */
    public List<String> bulletsForRemoval = new ArrayList<>();
    public HashMap<String, SmallBox> smallBoxHashMap = new HashMap<>();
    public int smallBoxesCreated = 0, bulletsCreated = 0;
    boolean smallBoxesExists, gameOver, submitHighScore;
    private StopWatch stopWatch;
    private Game game;

    /**
     * Hides ads, fixes the scaled size at 1620 by 2880, and then builds everything through init.
     */
    public GameScreenWorldController(Game game) {

        AnyDirection.myRequestHandler.showAds(false);

        scaledWidth = 1620;
        scaledHeight = 2880;

        this.game = game;

        init();
    }

    /**
     * Order matters here: preferences load before initPhysics, which reads tutorialCompleted, and
     * the contact listener can only be set after initPhysics has created the world.
     */
    @Override
    public void init() {

        start = false;
        gameOver = false;

        smallBoxesExists = false;
        submitHighScore = false;

        stopWatch = new StopWatch();

        //input processing
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {

                // unproject turns screen pixels into the camera's world units, so the bounds tests
                // below compare like with like.
                final Vector2 touch = new Vector2(screenX, screenY);
                viewport.unproject(touch);

                // The four buttons are built by update in the same frame that gameOver turns true,
                // so they exist by the time a game-over touch arrives. Each test is separate, so
                // one touch over overlapping bounds would trigger every matching action.
                if (gameOver) {

                    Rectangle achievementButtonBounds = achievementButton.getSprite().getBoundingRectangle();
                    if (OverlapTester.pointInRectangle(achievementButtonBounds, touch)) {

                        AnyDirection.myRequestHandler.showAchievements();
                    }

                    Rectangle leaderBoardButtonBounds = leaderBoardButton.getSprite().getBoundingRectangle();
                    if (OverlapTester.pointInRectangle(leaderBoardButtonBounds, touch)) {

                        AnyDirection.myRequestHandler.showScores();
                    }

                    Rectangle ratingButtonBounds = ratingButton.getSprite().getBoundingRectangle();
                    if (OverlapTester.pointInRectangle(ratingButtonBounds, touch)) {

                        AnyDirection.myRequestHandler.rateGame();
                    }

                    Rectangle retryButtonBounds = retryButton.getSprite().getBoundingRectangle();
                    if (OverlapTester.pointInRectangle(retryButtonBounds, touch)) {

                        handleRetry();
                    }
                } else {

                    // The bottom spikes area is the fire control; the first tap on it also starts
                    // the run and its stopwatch.
                    Rectangle bottomSpikesBounds = bottomSpikes.getSprite().getBoundingRectangle();
                    if (OverlapTester.pointInRectangle(bottomSpikesBounds, touch)) {

                        if (!start) {

                            start = true;

                            stopWatch.start();
                        }

                        createBullet();

                        if (!GamePreferences.instance.tutorialCompleted) {

                            // Only set in memory here; it is written out when saveGameProgress
                            // runs at game over.
                            GamePreferences.instance.tutorialCompleted = true;
                        }
                    }
                }

                // Returning true marks every touch as handled, whether or not it hit anything.
                return true;
            }

            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Keys.BACK) {

                    handleBackKey();
                }

                return true;
            }
        });

        GamePreferences.instance.load();

        Gdx.input.setInputProcessor(inputMultiplexer);

        //setting up camera
        camera = new OrthographicCamera(GameConstants.APP_WIDTH, GameConstants.APP_HEIGHT);
        // FitViewport keeps the APP_WIDTH by APP_HEIGHT aspect ratio, adding bars on screens of
        // another shape.
        viewport = new FitViewport(GameConstants.APP_WIDTH, GameConstants.APP_HEIGHT, camera);

        initPhysics();

        //collision detection
        world.setContactListener(new BoxContactListener());

        AudioManager.instance.play(Assets.instance.music.background_music, 1f);
    }

    @Override
    public void resize (int width, int height) {

        // Passing true recentres the camera on the middle of the world after each resize.
        viewport.update(width,height,true);
    }

    @Override
    public void initPhysics() {

        // Zero gravity, with sleeping allowed; only the box and the small boxes get a downward
        // force, applied by hand each update.
        world = new World(new Vector2(0, 0), true);

        createTriangle();
        createBox();
        createRetryButton();
        createTopSpikes();
        createBottomSpikes();

        if (!GamePreferences.instance.tutorialCompleted) {

            createTapToShootTutorial();
            createTiltToMoveTutorial();
        }
    }

    private void createTriangle() {

        triangle = new Triangle(new Vector2(camera.viewportWidth / 2, 300), world);
    }

    private void createBullet() {

        AudioManager.instance.playBulletSound(Assets.instance.sounds.bullet_sound);

        // The bullet spawns at the top centre of the triangle's sprite. The id and the map key
        // share one counter value: the first bullet gets id 0 and key "0", then the post-increment
        // leaves the counter at 1.
        Vector2 position = new Vector2(triangle.getSprite().getX() + triangle.getSprite().getWidth() / 2, triangle.getSprite().getY() + triangle.getSprite().getHeight());
        Bullet bullet = new Bullet(position, world, bulletsCreated);

        bulletHashMap.put(String.valueOf(bulletsCreated++), bullet);
    }

    private void createRetryButton() {

        float x = camera.viewportWidth / 2;
        float y = camera.viewportHeight / 2;

        // The retry button sits 300 units below the centre of the view.
        Vector2 position = new Vector2(x, y - 300);

        retryButton = new RetryButton(position, world);
    }

    private void createBox() {

        box = new Box(new Vector2(camera.viewportWidth / 2, camera.viewportHeight / 2), world);
    }

    private void createTopSpikes() {

        // The position is the spikes' centre, so subtracting half the packed height puts their top
        // edge flush with the top of the view.
        topSpikes = new Spikes(new Vector2(camera.viewportWidth / 2, camera.viewportHeight - Assets.instance.assetLevelDecoration.spikes.packedHeight / 2), world, 1);
    }

    private void createBottomSpikes() {

        // Half the packed height up from zero puts the bottom edge of the spikes on the bottom of
        // the view.
        bottomSpikes = new Spikes(new Vector2(camera.viewportWidth / 2, Assets.instance.assetLevelDecoration.spikes.packedHeight / 2), world, 0);
    }

    /**
     * Shatters the box into a grid of pieces starting at its sprite's lower-left corner, each
     * piece tilted to the box's current angle.
     */
    public void createSmallBoxes() {

        Vector2 boxPosition = new Vector2(box.getSprite().getX(), box.getSprite().getY());
        // The body angle is in radians; the sprites take degrees.
        float angleBox = box.getBody().getAngle() * MathUtils.radiansToDegrees;

        // Each loop runs from the start by steps of 13 while below start + 104, giving start,
        // start+13 … start+91: 8 values per axis, so 64 pieces.
        for (float x = boxPosition.x; x < boxPosition.x + 104; x = x + 13) {
            for (float y = boxPosition.y; y < boxPosition.y + 104; y = y + 13) {

                SmallBox smallBox = new SmallBox(new Vector2(x, y), angleBox, smallBoxesCreated, world);

                // Pieces take their ids from their own counter, numbered the same way as bullets.
                smallBoxHashMap.put(String.valueOf(smallBoxesCreated++), smallBox);
            }
        }

        smallBoxesExists = true;
    }

    /*
    Functions for tutorial
     */

    private void createTapToShootTutorial() {

        float x = camera.viewportWidth / 2;
        float y = Assets.instance.assetLevelDecoration.spikes.packedHeight / 2;

        // The tap hint sits 40 units below the centre of the bottom spikes.
        Vector2 position = new Vector2(x, y- 40);

        tapToShootTutorial = new TapToShootTutorial(position, world);
    }

    private void createTiltToMoveTutorial() {

        float x = camera.viewportWidth / 2;
        float y = 350;

        Vector2 position = new Vector2(x, y);

        tiltToMoveTutorial = new TiltToMoveTutorial(position, world);
    }

    /*
   Functions for menu
    */
    private void createAchievementButton() {

        // The three game-over buttons share a row 600 units below centre: leaderboard 250 to the
        // left, rating in the middle, achievements 250 to the right.
        float x = camera.viewportWidth / 2 + 250;
        float y = camera.viewportHeight / 2 - 600;

        Vector2 position = new Vector2(x, y);

        achievementButton = new AchievementButton(position, world);
    }
    private void createLeaderBoardButton() {

        float x = camera.viewportWidth / 2 - 250;
        float y = camera.viewportHeight / 2 - 600;

        Vector2 position = new Vector2(x, y);

        leaderBoardButton = new LeaderBoardButton(position, world);
    }
    private void createRatingButton() {

        float x = camera.viewportWidth / 2;
        float y = camera.viewportHeight / 2 - 600;

        Vector2 position = new Vector2(x, y);

        ratingButton = new RatingButton(position, world);
    }

    @Override
    public void update(float deltaTime) {

        // Eight velocity and three position iterations. Contact callbacks run inside this step, so
        // gameOver can flip to true here, before the checks below.
        world.step(deltaTime, 8, 3);

        if (gameOver) {

            // These run on every game-over update, each time building fresh button objects and
            // replacing the fields.
            createAchievementButton();
            createLeaderBoardButton();
            createRatingButton();

            // The pieces are created once; each game-over update pulls them down and moves their sprites.
            if (!smallBoxesExists) {

                createSmallBoxes();
            }

            applyGravityToSmallBoxes();
            updateSmallBoxes();
        } else {

            if (start) {

                // Frees the bullets queued during the previous step; this is the one point where
                // bodies may be destroyed, since the world is not stepping.
                destroyBullets();
                applyGravityToBox();

                camera.update();

                //handle triangle movement with accelerometer
                Vector2 velocity = triangle.getBody().getLinearVelocity();
                // Only the x velocity comes from the tilt (negated accelerometer X times
                // HERO_SPEED); y keeps whatever the body already had.
                velocity.x = -Gdx.input.getAccelerometerX() * GameConstants.HERO_SPEED;
                triangle.getBody().setLinearVelocity(velocity);

                updateBox();
                updateTriangle();
                updateBullets();
            }
        }
    }

    private void updateTriangle() {

        // The body's position is multiplied by PIXELS_TO_METERS to get sprite units, and half the
        // sprite size is subtracted because a sprite is placed by its lower-left corner.
        triangle.getSprite().setPosition((triangle.getBody().getPosition().x * GameConstants.PIXELS_TO_METERS) - triangle.getSprite().getWidth() / 2, (triangle.getBody().getPosition().y * GameConstants.PIXELS_TO_METERS) - triangle.getSprite().getHeight() / 2);

        //code to get triangle to wrap across screen
        //when triangle wraps around the left side of screen
        if (triangle.getSprite().getX() < -triangle.getSprite().getWidth() / 2) {

            // Once more than half the sprite is past the left edge, the body is moved so its
            // centre sits at APP_WIDTH (the two half-width terms cancel), at the same height, with
            // the angle reset to 0.
            triangle.getBody().setTransform(((GameConstants.APP_WIDTH - triangle.getSprite().getWidth() / 2) + triangle.getSprite().getWidth() / 2) / GameConstants.PIXELS_TO_METERS, (triangle.getSprite().getY() + triangle.getSprite().getHeight() / 2) / GameConstants.PIXELS_TO_METERS, 0);
        }
        //when triangle wraps around the right side of screen
        if (triangle.getSprite().getX() > GameConstants.APP_WIDTH - triangle.getSprite().getWidth() / 2) {

            // Past the right edge the half-widths cancel to 0, so the body's centre jumps to the
            // left edge.
            triangle.getBody().setTransform(((-triangle.getSprite().getWidth() / 2) + triangle.getSprite().getWidth() / 2) / GameConstants.PIXELS_TO_METERS, (triangle.getSprite().getY() + triangle.getSprite().getHeight() / 2) / GameConstants.PIXELS_TO_METERS, 0);
        }
    }

    private void updateBullets() {

        for (Bullet bullet : bulletHashMap.values()) {

            bullet.getSprite().setPosition((bullet.getBody().getPosition().x * GameConstants.PIXELS_TO_METERS) - bullet.getSprite().getWidth() / 2, (bullet.getBody().getPosition().y * GameConstants.PIXELS_TO_METERS) - bullet.getSprite().getHeight() / 2);

            // A bullet is queued once its sprite's bottom edge is higher than APP_HEIGHT plus its
            // own height, well past the top of the view.
            if (bullet.getSprite().getY() > bullet.getSprite().getHeight() + GameConstants.APP_HEIGHT && !bulletsForRemoval.contains(bullet.getBody().getUserData().toString())) {

                bulletsForRemoval.add(bullet.getBody().getUserData().toString());
            }
        }
    }

    private void updateSmallBoxes() {

        for (SmallBox smallBox : smallBoxHashMap.values()) {

            smallBox.getSprite().setPosition((smallBox.getBody().getPosition().x * GameConstants.PIXELS_TO_METERS) - smallBox.getSprite().getWidth() / 2, (smallBox.getBody().getPosition().y * GameConstants.PIXELS_TO_METERS) - smallBox.getSprite().getHeight() / 2);
        }
    }

    private void updateBox() {

        box.getSprite().setPosition((box.getBody().getPosition().x * GameConstants.PIXELS_TO_METERS) - box.getSprite().getWidth() / 2, (box.getBody().getPosition().y * GameConstants.PIXELS_TO_METERS) - box.getSprite().getHeight() / 2);
        // The body reports radians; the sprite rotation takes degrees.
        box.getSprite().setRotation(box.getBody().getAngle() * MathUtils.radiansToDegrees);

        //code to get box to wrap across screen
        //when box wraps around the left side of screen
        if (box.getSprite().getX() < -box.getSprite().getWidth() / 2) {

            // Same wrap as the triangle, but the box keeps its current angle instead of being
            // reset to 0.
            box.getBody().setTransform(((GameConstants.APP_WIDTH - box.getSprite().getWidth() / 2) + box.getSprite().getWidth() / 2) / GameConstants.PIXELS_TO_METERS, (box.getSprite().getY() + box.getSprite().getHeight() / 2) / GameConstants.PIXELS_TO_METERS, box.getBody().getAngle());
        }
        //when box wraps around the right side of screen
        if (box.getSprite().getX() > GameConstants.APP_WIDTH - box.getSprite().getWidth() / 2) {

            box.getBody().setTransform(((-box.getSprite().getWidth() / 2) + box.getSprite().getWidth() / 2) / GameConstants.PIXELS_TO_METERS, (box.getSprite().getY() + box.getSprite().getHeight() / 2) / GameConstants.PIXELS_TO_METERS, box.getBody().getAngle());
        }
    }

    private void applyGravityToBox() {

        // World gravity is zero, so the box gets a downward force of mass × 9.81 by hand, at its own
        // world centre so that the force does not turn it.
        box.getBody().applyForce(new Vector2(0, -9.81f).scl(box.getBody().getMass()), box.getBody().getWorldCenter(), true);
    }

    private void applyGravityToSmallBoxes() {

        for (SmallBox smallBox : smallBoxHashMap.values()) {

            // Each piece gets the same hand-made gravity as the box: its own mass times 9.81,
            // pushed at its centre.
            smallBox.getBody().applyForce(new Vector2(0, -9.81f).scl(smallBox.getBody().getMass()), smallBox.getBody().getWorldCenter(), true);
        }
    }

    /**
     * Iterates the queue, not the map, so removing map entries inside the loop is allowed.
     */
    private void destroyBullets() {

        for (String key : bulletsForRemoval) {

            bulletHashMap.get(key).setSprite(null);

            Array<JointEdge> bulletJointList = bulletHashMap.get(key).getBody().getJointList();
            // destroyJoint removes the joint from the body's list, so the list shrinks and the
            // loop ends; the same pattern recurs in the destroy methods below.
            while (bulletJointList.size > 0) {

                world.destroyJoint(bulletJointList.get(0).joint);
            }

            world.destroyBody(bulletHashMap.get(key).getBody());
            // The map entry goes only after the body is destroyed, since the body is reached
            // through it.
            bulletHashMap.remove(key);
        }

        bulletsForRemoval.clear();
    }

    /**
     * Destroys every bullet body but leaves the map and queue filled; callers switch to another
     * screen right after.
     */
    private void destroyAllBullets() {

        for (Bullet bullet : bulletHashMap.values()) {

            bullet.setSprite(null);

            Array<JointEdge> bulletJointList = bullet.getBody().getJointList();
            while (bulletJointList.size > 0) {

                world.destroyJoint(bulletJointList.get(0).joint);
            }

            world.destroyBody(bullet.getBody());
        }
    }

    private void destroyAllSmallBoxes() {

        for (SmallBox smallBox : smallBoxHashMap.values()) {

            smallBox.setSprite(null);

            Array<JointEdge> smallBoxJointList = smallBox.getBody().getJointList();
            while (smallBoxJointList.size > 0) {

                world.destroyJoint(smallBoxJointList.get(0).joint);
            }

            world.destroyBody(smallBox.getBody());
        }
    }

    /**
     * Destroys the triangle's joints, then its body; this must not run during world.step.
     */
    private void destroyTriangle() {

        triangle.setSprite(null);

        Array<JointEdge> triangleJointList = triangle.getBody().getJointList();
        while (triangleJointList.size > 0) {

            world.destroyJoint(triangleJointList.get(0).joint);
        }

        world.destroyBody(triangle.getBody());
    }

    /**
     * Destroys both spike bodies in turn, joints first, the same way as the other destroy methods.
     */
    private void destroySpikes() {

        topSpikes.setSprite(null);

        Array<JointEdge> topSpikesJointList = topSpikes.getBody().getJointList();
        while (topSpikesJointList.size > 0) {

            world.destroyJoint(topSpikesJointList.get(0).joint);
        }

        world.destroyBody(topSpikes.getBody());


        bottomSpikes.setSprite(null);

        Array<JointEdge> bottomSpikesJointList = bottomSpikes.getBody().getJointList();
        while (bottomSpikesJointList.size > 0) {

            world.destroyJoint(bottomSpikesJointList.get(0).joint);
        }

        world.destroyBody(bottomSpikes.getBody());
    }

    private void destroyBox() {

        box.setSprite(null);

        Array<JointEdge> boxJointList = box.getBody().getJointList();
        while (boxJointList.size > 0) {

            world.destroyJoint(boxJointList.get(0).joint);
        }

        world.destroyBody(box.getBody());
    }

    //collision detection
    class BoxContactListener implements ContactListener {

        @Override
        public void beginContact(Contact contact) {

            // The gameOver guard lets only the first matching contact end the run. Fixture order
            // matters: the box must be A and the spikes B.
            if (!gameOver && contact.getFixtureA().getFilterData().categoryBits == GameConstants.CATEGORY_BOX && contact.getFixtureB().getFilterData().categoryBits == GameConstants.CATEGORY_SPIKES) {

                //stopping the stopwatch
                stopWatch.stop();

                //if high score obtained
                if (getStopWatchTime() / 1000 > GamePreferences.instance.highscore / 1000) {

                    // Stores milliseconds, while the comparison above and the submitted score use
                    // whole seconds.
                    GamePreferences.instance.highscore = (int) getStopWatchTime();
                    submitHighScore = true;
                }

                // The else-if chain unlocks only the highest tier reached: a 120 s run checks
                // veteran and never looks at expert, novice or beginner.
                if (getStopWatchTime() / 1000 >= 200) {

                   if (!GamePreferences.instance.achievement_air_time_god_Unlocked) {

                       AnyDirection.myRequestHandler.unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_GOD);
                       GamePreferences.instance.achievement_air_time_god_Unlocked = true;
                   }
                } else if (getStopWatchTime() / 1000 >= 100) {

                    if (!GamePreferences.instance.achievement_air_time_veteran_Unlocked) {

                        AnyDirection.myRequestHandler.unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_VETERAN);
                        GamePreferences.instance.achievement_air_time_veteran_Unlocked = true;
                    }
                } else if (getStopWatchTime() / 1000 >= 50) {

                    if (!GamePreferences.instance.achievement_air_time_expert_Unlocked) {

                        AnyDirection.myRequestHandler.unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_EXPERT);
                        GamePreferences.instance.achievement_air_time_expert_Unlocked = true;
                    }
                } else if (getStopWatchTime() / 1000 >= 20) {

                    if (!GamePreferences.instance.achievement_air_time_novice_Unlocked) {

                        AnyDirection.myRequestHandler.unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_NOVICE);
                        GamePreferences.instance.achievement_air_time_novice_Unlocked = true;
                    }
                } else if (getStopWatchTime() / 1000 >= 10) {

                    if (!GamePreferences.instance.achievement_air_time_beginner_Unlocked) {

                        AnyDirection.myRequestHandler.unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_BEGINNER);
                        GamePreferences.instance.achievement_air_time_beginner_Unlocked = true;
                    }
                }

                //saving game data
                saveGameProgress();

                //play game over sound
                AudioManager.instance.playGameOverSound(Assets.instance.sounds.game_over_sound);
                // gameOver is set last; the rest of this update's game-over branch then builds the
                // buttons and the small boxes.
                gameOver = true;
                AudioManager.instance.stopMusic();
            }
        }

        @Override
        public void preSolve(Contact contact, Manifold oldManifold) {

        }

        @Override
        public void postSolve(Contact contact, ContactImpulse impulse) {

        }

        @Override
        public void endContact(Contact contact) {

            // Bodies cannot be destroyed while the world is stepping, so the bullet's key is only
            // queued here. destroyBullets removes it on the next update. The pair is matched only
            // as A = box, B = bullet.
            if (contact.getFixtureA().getFilterData().categoryBits == GameConstants.CATEGORY_BOX && contact.getFixtureB().getFilterData().categoryBits == GameConstants.CATEGORY_BULLET && !bulletsForRemoval.contains(contact.getFixtureB().getBody().getUserData().toString())) {

                //deleting bullets that have left the box
                bulletsForRemoval.add(contact.getFixtureB().getBody().getUserData().toString());
            }
        }
    }

    /**
     * Called from the touch handler, outside world.step, so destroying bodies here is allowed;
     * every body goes before a new screen replaces this one.
     */
    public void handleRetry() {

        //destroying all components
        destroyTriangle();
        destroyBox();
        destroyAllBullets();
        destroyAllSmallBoxes();
        destroySpikes();

        restartGame();
    }

    public void handleBackKey() {

        //destroying all components
        destroyTriangle();
        destroyBox();
        destroyAllBullets();
        destroyAllSmallBoxes();
        destroySpikes();

        // Stops both sounds so nothing carries over into the menu screen.
        AudioManager.instance.stopGameOverSound();
        AudioManager.instance.stopMusic();

        game.setScreen(new MenuScreen(game));
    }

    private void restartGame() {

        AudioManager.instance.stopGameOverSound();
        // An interstitial ad is requested before each new round starts.
        AnyDirection.myRequestHandler.showInterstitialAd();

        game.setScreen(new GameScreen(game));
    }

    /**
     * Writes preferences, then sends the best score in whole seconds; the flag is cleared so the
     * same score is sent only once.
     */
    private void saveGameProgress() {

        GamePreferences.instance.save();

        if (submitHighScore) {

            AnyDirection.myRequestHandler.submitScore(GamePreferences.instance.highscore / 1000);
            submitHighScore = false;
        }
    }

    /*
    getters
     */
    public boolean isGameOver() {

        return gameOver;
    }

    public boolean isSmallBoxesExists() {

        return smallBoxesExists;
    }

    public boolean isGameStarted() {

        return start;
    }

    /**
     * Milliseconds since the first tap; it keeps the stopped value after game over.
     */
    public long getStopWatchTime() {

        return stopWatch.getTime();
    }
}
