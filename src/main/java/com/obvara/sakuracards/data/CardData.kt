/*
 * Supplies the app's fixed deck of 54 cards, built in code from Android resource IDs rather than
 * loaded from storage. Each entry passes `Card` a number, a drawable, a name string, a `Juris_*`
 * string, an idea string, a list of six string IDs, and message, warning and inverted strings,
 * always in that argument order. Only integer resource references are held here, so any displayed
 * text or image must be resolved later through an Android `Context`, which lets the same deck
 * follow the device's language. Nothing is cached: every call rebuilds the whole deck, so nothing
 * is shared between callers.
 */
package com.obvara.sakuracards.data

import com.obvara.sakuracards.R
import com.obvara.sakuracards.models.Card

object CardData {

    // Listado de las cartas originales de "La Carta de CLow"
    @JvmStatic
    fun cards(): ArrayList<Card> = arrayListOf(
            Card(1, R.drawable.clowarrow, R.string.CardName_Arrow, R.string.Juris_Fire,
                    R.string.CardName_Arrow_Idea, arrayListOf(R.string.Energetic, R.string.Certainty, R.string.Precision, R.string.Hostility
                        , R.string.Inactive, R.string.Inaccuracy), R.string.CardName_Arrow_Message, R.string.CardName_Arrow_Warning, R.string.CardName_Arrow_Inverted)
            ,Card(2, R.drawable.clowbig, R.string.CardName_TheBig, R.string.Juris_Light,
                    R.string.CardName_TheBig_Idea, arrayListOf(R.string.Success, R.string.Growth, R.string.Knowledge, R.string.Failure
                        , R.string.Ignorance, R.string.Whithering), R.string.CardName_TheBig_Message, R.string.CardName_TheBig_Warning, R.string.CardName_TheBig_Inverted)
            ,Card(3, R.drawable.clowbubbles, R.string.CardName_TheBubbles, R.string.Juris_Water,
                    R.string.CardName_TheBubbles_Idea, arrayListOf(R.string.Purification, R.string.Camouflage, R.string.Clean, R.string.Guilty
                        , R.string.Dirty, R.string.Impurity), R.string.CardName_TheBubbles_Message, R.string.CardName_TheBubbles_Warning, R.string.CardName_TheBubbles_Inverted)
            ,Card(4, R.drawable.clowchange, R.string.CardName_TheChange, R.string.Juris_Darkness,
                    R.string.CardName_TheChange_Idea, arrayListOf(R.string.Adaptation, R.string.Transformation, R.string.Reconstruction, R.string.Destruction
                        , R.string.Preservation, R.string.Security), R.string.CardName_TheChange_Message, R.string.CardName_TheChange_Warning, R.string.CardName_TheChange_Inverted)
            ,Card(5, R.drawable.clowcloud, R.string.CardName_TheCloud, R.string.Juris_Water,
                    R.string.CardName_TheCloud_Idea, arrayListOf(R.string.Optimistic, R.string.Cheerful, R.string.Idealistic, R.string.Depressed
                        , R.string.Doubtful, R.string.Hopeless), R.string.CardName_TheCloud_Message, R.string.CardName_TheCloud_Warning, R.string.CardName_TheCloud_Inverted)
            ,Card(6, R.drawable.clowcreate, R.string.CardName_TheCreativity, R.string.Juris_Light,
                    R.string.CardName_TheCreativity_Idea, arrayListOf(R.string.Creativity, R.string.Imagination, R.string.Inspiration, R.string.Reality
                        , R.string.Hindrance, R.string.Barrier), R.string.CardName_TheCreativity_Message, R.string.CardName_TheCreativity_Warning, R.string.CardName_TheCreativity_Inverted)
            ,Card(7, R.drawable.clowdark, R.string.CardName_TheDark, R.string.Juris_Darkness,
                    R.string.CardName_TheDark_Idea, arrayListOf(R.string.Hidden, R.string.Subconscious, R.string.Advantage, R.string.Consciousness
                        , R.string.Alertness, R.string.Realization), R.string.CardName_TheDark_Message, R.string.CardName_TheDark_Warning, R.string.CardName_TheDark_Inverted)
            ,Card(8, R.drawable.clowdash, R.string.CardName_TheDash, R.string.Juris_Wind,
                    R.string.CardName_TheDash_Idea, arrayListOf(R.string.Ahead, R.string.Agreement, R.string.Accord, R.string.Conflict
                        , R.string.Struggle, R.string.Surrender), R.string.CardName_TheDash_Message, R.string.CardName_TheDash_Warning, R.string.CardName_TheDash_Inverted)
            ,Card(9, R.drawable.clowdream, R.string.CardName_TheDream, R.string.Juris_Darkness,
                    R.string.CardName_TheDream_Idea, arrayListOf(R.string.Premonitions, R.string.Future, R.string.Feeling, R.string.Apathy
                        , R.string.Numbness, R.string.Indifference), R.string.CardName_TheDream_Message, R.string.CardName_TheDream_Warning, R.string.CardName_TheDream_Inverted)
            ,Card(10, R.drawable.clowearthy, R.string.CardName_TheEarth, R.string.Juris_Earth,
                    R.string.CardName_TheEarth_Idea, arrayListOf(R.string.Practical, R.string.Structure, R.string.Strength, R.string.Inefficient
                        , R.string.Disorganization, R.string.Cowardice), R.string.CardName_TheEarth_Message, R.string.CardName_TheEarth_Warning, R.string.CardName_TheEarth_Inverted)
            ,Card(11, R.drawable.clowerase, R.string.CardName_TheErase, R.string.Juris_Darkness,
                    R.string.CardName_TheErase_Idea, arrayListOf(R.string.Stagnation, R.string.Oblivion, R.string.Disappearance, R.string.Rise
                        , R.string.Understanding, R.string.Consciousness), R.string.CardName_TheErase_Message, R.string.CardName_TheErase_Warning, R.string.CardName_TheErase_Inverted)
            ,Card(12, R.drawable.clowfight, R.string.CardName_TheFight, R.string.Juris_Fire,
                    R.string.CardName_TheFight_Idea, arrayListOf(R.string.Skill, R.string.Leader, R.string.Defend, R.string.Follower
                        , R.string.Weak, R.string.Unfirm), R.string.CardName_TheFight_Message, R.string.CardName_TheFight_Warning, R.string.CardName_TheFight_Inverted)
            ,Card(13, R.drawable.clowfirey, R.string.CardName_TheFire, R.string.Juris_Fire,
                    R.string.CardName_TheFire_Idea, arrayListOf(R.string.Determination, R.string.Love, R.string.Passion, R.string.Hate
                        , R.string.Disloyalty, R.string.Treason), R.string.CardName_TheFire_Message, R.string.CardName_TheFire_Warning, R.string.CardName_TheFire_Inverted)
            ,Card(14, R.drawable.clowfloat, R.string.CardName_TheFloat, R.string.Juris_Wind,
                    R.string.CardName_TheFloat_Idea, arrayListOf(R.string.Teamwork, R.string.Contribution, R.string.Company, R.string.Problems
                        , R.string.Disinterest, R.string.Indifference), R.string.CardName_TheFloat_Message, R.string.CardName_TheFloat_Warning, R.string.CardName_TheFloat_Inverted)
            ,Card(15, R.drawable.clowflower, R.string.CardName_TheFlower, R.string.Juris_Earth,
                    R.string.CardName_TheFlower_Idea, arrayListOf(R.string.Beauty, R.string.Reward, R.string.Optimism, R.string.Fear
                        , R.string.Illness, R.string.Doubt), R.string.CardName_TheFlower_Message, R.string.CardName_TheFlower_Warning, R.string.CardName_TheFlower_Inverted)
            ,Card(16, R.drawable.clowfly, R.string.CardName_TheFly, R.string.Juris_Wind,
                    R.string.CardName_TheFly_Idea, arrayListOf(R.string.Challenges, R.string.Freedom, R.string.Courage, R.string.Impotence
                        , R.string.Limitation, R.string.Subordination), R.string.CardName_TheFly_Message, R.string.CardName_TheFly_Warning, R.string.CardName_TheFly_Inverted)
            ,Card(17, R.drawable.clowfreeze, R.string.CardName_TheIce, R.string.Juris_Water,
                    R.string.CardName_TheIce_Idea, arrayListOf(R.string.Inactive, R.string.Disengaged, R.string.Lethargic, R.string.Active
                        , R.string.Involved, R.string.Caring), R.string.CardName_TheIce_Message, R.string.CardName_TheIce_Warning, R.string.CardName_TheIce_Inverted)
            ,Card(18, R.drawable.clowglow, R.string.CardName_TheGlow, R.string.Juris_Light,
                    R.string.CardName_TheGlow_Idea, arrayListOf(R.string.Luck, R.string.Clarity, R.string.Comfort, R.string.Unhappiness
                        , R.string.Frustration, R.string.Misery), R.string.CardName_TheGlow_Message, R.string.CardName_TheGlow_Warning, R.string.CardName_TheGlow_Inverted)
            ,Card(19, R.drawable.clowillusion, R.string.CardName_TheIlussion, R.string.Juris_Darkness,
                    R.string.CardName_TheIlussion_Idea, arrayListOf(R.string.Disappointment, R.string.Unreality, R.string.Escapism, R.string.Hope
                        , R.string.Triumph, R.string.Miracle), R.string.CardName_TheIlussion_Message, R.string.CardName_TheIlussion_Warning, R.string.CardName_TheIlussion_Inverted)
            ,Card(20, R.drawable.clowjump, R.string.CardName_TheJump, R.string.Juris_Wind,
                    R.string.CardName_TheJump_Idea, arrayListOf(R.string.Experience, R.string.Risk, R.string.Learn, R.string.Safety
                        , R.string.Misfortune, R.string.Disadvantage), R.string.CardName_TheJump_Message, R.string.CardName_TheJump_Warning, R.string.CardName_TheJump_Inverted)
            ,Card(21, R.drawable.clowlibra, R.string.CardName_TheBalance, R.string.Juris_Earth,
                    R.string.CardName_TheBalance_Idea, arrayListOf(R.string.Balance, R.string.Truth, R.string.Fair, R.string.Instability
                        , R.string.Dishonesty, R.string.Unfair), R.string.CardName_TheBalance_Message, R.string.CardName_TheBalance_Warning, R.string.CardName_TheBalance_Inverted)
            ,Card(22, R.drawable.clowlight, R.string.CardName_TheLight, R.string.Juris_Light,
                    R.string.CardName_TheLight_Idea, arrayListOf(R.string.Positivity, R.string.Clarity, R.string.Revelation, R.string.Misfortune
                        , R.string.Adversity, R.string.Anxiety), R.string.CardName_TheLight_Message, R.string.CardName_TheLight_Warning, R.string.CardName_TheLight_Inverted)
            ,Card(23, R.drawable.clowlittle, R.string.CardName_TheLittle, R.string.Juris_Light,
                    R.string.CardName_TheLittle_Idea, arrayListOf(R.string.Failure, R.string.Underestimate, R.string.Frustration, R.string.Perseverance
                        , R.string.Success, R.string.Blessing), R.string.CardName_TheLittle_Message, R.string.CardName_TheLittle_Warning, R.string.CardName_TheLittle_Inverted)
            ,Card(24, R.drawable.clowlock, R.string.CardName_TheLock, R.string.Juris_Earth,
                    R.string.CardName_TheLock_Idea, arrayListOf(R.string.Ignorance, R.string.Mystery, R.string.Loneliness, R.string.Intelligence
                        , R.string.Friendship, R.string.Candor), R.string.CardName_TheLock_Message, R.string.CardName_TheLock_Warning, R.string.CardName_TheLock_Inverted)
            ,Card(25, R.drawable.clowloop, R.string.CardName_TheLoop, R.string.Juris_Earth,
                    R.string.CardName_TheLoop_Idea, arrayListOf(R.string.Perseverance, R.string.Continuity, R.string.Connection, R.string.Apathy
                        , R.string.Indolence, R.string.Rupture), R.string.CardName_TheLoop_Message, R.string.CardName_TheLoop_Warning, R.string.CardName_TheLoop_Inverted)
            ,Card(26, R.drawable.clowmaze, R.string.CardName_TheMaze, R.string.Juris_Earth,
                    R.string.CardName_TheMaze_Idea, arrayListOf(R.string.Confusion, R.string.Disorientation, R.string.Prison, R.string.Order
                        , R.string.Clarity, R.string.Orientation), R.string.CardName_TheMaze_Message, R.string.CardName_TheMaze_Warning, R.string.CardName_TheMaze_Inverted)
            ,Card(27, R.drawable.clowmirror, R.string.CardName_TheMirror, R.string.Juris_Earth,
                    R.string.CardName_TheMirror_Idea, arrayListOf(R.string.Protection, R.string.Renewal, R.string.Reflection, R.string.Vulnerability
                        , R.string.Destruction, R.string.Danger), R.string.CardName_TheMirror_Message, R.string.CardName_TheMirror_Warning, R.string.CardName_TheMirror_Inverted)
            ,Card(28, R.drawable.clowmist, R.string.CardName_TheMist, R.string.Juris_Water,
                    R.string.CardName_TheMist_Idea, arrayListOf(R.string.Diffuse, R.string.Uncertainty, R.string.Unpredictability, R.string.Belief
                        , R.string.Truth, R.string.Solution), R.string.CardName_TheMist_Message, R.string.CardName_TheMist_Warning, R.string.CardName_TheMist_Inverted)
            ,Card(29, R.drawable.clowmove, R.string.CardName_TheMove, R.string.Juris_Wind,
                    R.string.CardName_TheMove_Idea, arrayListOf(R.string.Merit, R.string.Convenience, R.string.Excellence, R.string.Obstacle
                        , R.string.Stagnation, R.string.Sedentary), R.string.CardName_TheMove_Message, R.string.CardName_TheMove_Warning, R.string.CardName_TheMove_Inverted)
            ,Card(30, R.drawable.clownothing, R.string.CardName_TheNothing, R.string.Juris_Unknown,
                    R.string.CardName_TheNothing_Idea, arrayListOf(R.string.Death, R.string.Destruction, R.string.Pain, R.string.Life
                        , R.string.Creation, R.string.Blessing), R.string.CardName_TheNothing_Message, R.string.CardName_TheNothing_Warning, R.string.CardName_TheNothing_Inverted)
            ,Card(31, R.drawable.clowpower, R.string.CardName_ThePower, R.string.Juris_Fire,
                    R.string.CardName_ThePower_Idea, arrayListOf(R.string.Satisfaction, R.string.Progression, R.string.Uprising, R.string.Failure
                        , R.string.Selfdenial, R.string.Rupture), R.string.CardName_ThePower_Message, R.string.CardName_ThePower_Warning, R.string.CardName_ThePower_Inverted)
            ,Card(32, R.drawable.clowrain, R.string.CardName_TheRain, R.string.Juris_Water,
                    R.string.CardName_TheRain_Idea, arrayListOf(R.string.Pessimism, R.string.Melancholy, R.string.Grief, R.string.Joyfulness
                        , R.string.Faith, R.string.Loyalty), R.string.CardName_TheRain_Message, R.string.CardName_TheRain_Warning, R.string.CardName_TheRain_Inverted)
            ,Card(33, R.drawable.clowreturn, R.string.CardName_TheReturn, R.string.Juris_Light,
                    R.string.CardName_TheReturn_Idea, arrayListOf(R.string.Indifference, R.string.Objectivity, R.string.Recovery, R.string.Forgiveness
                        , R.string.Charity, R.string.Compassion), R.string.CardName_TheReturn_Message, R.string.CardName_TheReturn_Warning, R.string.CardName_TheReturn_Inverted)
            ,Card(34, R.drawable.clowsand, R.string.CardName_TheSand, R.string.Juris_Earth,
                    R.string.CardName_TheSand_Idea, arrayListOf(R.string.Security, R.string.Perseverance, R.string.Reconciliation, R.string.Instability
                        , R.string.Volatility, R.string.Insecurity), R.string.CardName_TheSand_Message, R.string.CardName_TheSand_Warning, R.string.CardName_TheSand_Inverted)
            ,Card(35, R.drawable.clowshadow, R.string.CardName_TheShadow, R.string.Juris_Light,
                    R.string.CardName_TheShadow_Idea, arrayListOf(R.string.Transformation, R.string.Unknown, R.string.Secrets, R.string.Dishonor
                        , R.string.Discredit, R.string.Contempt), R.string.CardName_TheShadow_Message, R.string.CardName_TheShadow_Warning, R.string.CardName_TheShadow_Inverted)
            ,Card(36, R.drawable.clowshield, R.string.CardName_TheShield, R.string.Juris_Earth,
                    R.string.CardName_TheShield_Idea, arrayListOf(R.string.Protection, R.string.Harmony, R.string.Security, R.string.Doubt
                        , R.string.Insecurity, R.string.Vulnerability), R.string.CardName_TheShield_Message, R.string.CardName_TheShield_Warning, R.string.CardName_TheShield_Inverted)
            ,Card(37, R.drawable.clowshot, R.string.CardName_TheShot, R.string.Juris_Fire,
                    R.string.CardName_TheShot_Idea, arrayListOf(R.string.Focused, R.string.Aggression, R.string.Direct, R.string.Disperse
                        , R.string.Unfocused, R.string.Surrender), R.string.CardName_TheShot_Message, R.string.CardName_TheShot_Warning, R.string.CardName_TheShot_Inverted)
            ,Card(38, R.drawable.clowsilent, R.string.CardName_TheSilence, R.string.Juris_Darkness,
                    R.string.CardName_TheSilence_Idea, arrayListOf(R.string.Introspection, R.string.Secrets, R.string.Modesty, R.string.Arrogance
                        , R.string.Ego, R.string.Disloyalty), R.string.CardName_TheSilence_Message, R.string.CardName_TheSilence_Warning, R.string.CardName_TheSilence_Inverted)
            ,Card(39, R.drawable.clowsleep, R.string.CardName_TheSleep, R.string.Juris_Darkness,
                    R.string.CardName_TheSleep_Idea, arrayListOf(R.string.Rest, R.string.Recovery, R.string.Paralyzed, R.string.Healthy
                        , R.string.Active, R.string.Restlessness), R.string.CardName_TheSleep_Message, R.string.CardName_TheSleep_Warning, R.string.CardName_TheSleep_Inverted)
            ,Card(40, R.drawable.clowsnow, R.string.CardName_TheSnow, R.string.Juris_Water,
                    R.string.CardName_TheSnow_Idea, arrayListOf(R.string.Potential, R.string.Purity, R.string.Future, R.string.Impossible
                        , R.string.Barrier, R.string.Immobility), R.string.CardName_TheSnow_Message, R.string.CardName_TheSnow_Warning, R.string.CardName_TheSnow_Inverted)
            ,Card(41, R.drawable.clowsong, R.string.CardName_TheSong, R.string.Juris_Wind,
                    R.string.CardName_TheSong_Idea, arrayListOf(R.string.Joy, R.string.Tranquility, R.string.Harmony, R.string.Depression
                        , R.string.Chaos, R.string.Disagreement), R.string.CardName_TheSong_Message, R.string.CardName_TheSong_Warning, R.string.CardName_TheSong_Inverted)
            ,Card(42, R.drawable.clowstorm, R.string.CardName_TheStorm, R.string.Juris_Wind,
                    R.string.CardName_TheStorm_Idea, arrayListOf(R.string.Emotions, R.string.Frustration, R.string.Anger, R.string.Peace
                        , R.string.Kindness, R.string.Tolerance), R.string.CardName_TheStorm_Message, R.string.CardName_TheStorm_Warning, R.string.CardName_TheStorm_Inverted)
            ,Card(43, R.drawable.clowsweet, R.string.CardName_TheSweet, R.string.Juris_Light,
                    R.string.CardName_TheSweet_Idea, arrayListOf(R.string.Courtesy, R.string.Popularity, R.string.Protection, R.string.Fear
                        , R.string.Rudeness, R.string.Disdain), R.string.CardName_TheSweet_Message, R.string.CardName_TheSweet_Warning, R.string.CardName_TheSweet_Inverted)
            ,Card(44, R.drawable.clowsword, R.string.CardName_TheSword, R.string.Juris_Fire,
                    R.string.CardName_TheSword_Idea, arrayListOf(R.string.Compensation, R.string.Challenge, R.string.Attack, R.string.Defend
                        , R.string.Damage, R.string.Inaction), R.string.CardName_TheSword_Message, R.string.CardName_TheSword_Warning, R.string.CardName_TheSword_Inverted)
            ,Card(45, R.drawable.clowthrough, R.string.CardName_TheThrough, R.string.Juris_Fire,
                    R.string.CardName_TheThrough_Idea, arrayListOf(R.string.Perspective, R.string.Improvements, R.string.Relationship, R.string.Failure
                        , R.string.Stagnation, R.string.Isolation), R.string.CardName_TheThrough_Message, R.string.CardName_TheThrough_Warning, R.string.CardName_TheThrough_Inverted)
            ,Card(46, R.drawable.clowthunder, R.string.CardName_TheThunder, R.string.Juris_Fire,
                    R.string.CardName_TheThunder_Idea, arrayListOf(R.string.Chaos, R.string.Energy, R.string.Changes, R.string.Apathy
                        , R.string.Paralysis, R.string.Impassivity), R.string.CardName_TheThunder_Message, R.string.CardName_TheThunder_Warning, R.string.CardName_TheThunder_Inverted)
            ,Card(47, R.drawable.clowtime, R.string.CardName_TheTime, R.string.Juris_Darkness,
                    R.string.CardName_TheTime_Idea, arrayListOf(R.string.Nostalgia, R.string.Order, R.string.Orientation, R.string.Crisis
                        , R.string.Imbalance, R.string.Confusion), R.string.CardName_TheTime_Message, R.string.CardName_TheTime_Warning, R.string.CardName_TheTime_Inverted)
            ,Card(48, R.drawable.clowtwin, R.string.CardName_TheTwins, R.string.Juris_Fire,
                    R.string.CardName_TheTwins_Idea, arrayListOf(R.string.Teamwork, R.string.Duality, R.string.Contribution, R.string.Separation
                        , R.string.Rupture, R.string.Loneliness), R.string.CardName_TheTwins_Message, R.string.CardName_TheTwins_Warning, R.string.CardName_TheTwins_Inverted)
            ,Card(49, R.drawable.clowvoice, R.string.CardName_TheVoice, R.string.Juris_Wind,
                    R.string.CardName_TheVoice_Idea, arrayListOf(R.string.Connection, R.string.Authority, R.string.Conviction, R.string.Misunderstandings
                        , R.string.Repression, R.string.Silence), R.string.CardName_TheVoice_Message, R.string.CardName_TheVoice_Warning, R.string.CardName_TheVoice_Inverted)
            ,Card(50, R.drawable.clowwatery, R.string.CardName_TheWater, R.string.Juris_Water,
                    R.string.CardName_TheWater_Idea, arrayListOf(R.string.Emotion, R.string.Understanding, R.string.Relief, R.string.Tranquility
                        , R.string.Manipulation, R.string.Intuition), R.string.CardName_TheWater_Message, R.string.CardName_TheWater_Warning, R.string.CardName_TheWater_Inverted)
            ,Card(51, R.drawable.clowwave, R.string.CardName_TheWave, R.string.Juris_Water,
                    R.string.CardName_TheWave_Idea, arrayListOf(R.string.Adaptability, R.string.Commitment, R.string.Expansion, R.string.Irresponsibility
                        , R.string.Irrationality, R.string.Hysteria), R.string.CardName_TheWave_Message, R.string.CardName_TheWave_Warning, R.string.CardName_TheWave_Inverted)
            ,Card(52, R.drawable.clowwindy, R.string.CardName_TheWind, R.string.Juris_Wind,
                    R.string.CardName_TheWind_Idea, arrayListOf(R.string.Honesty, R.string.Justice, R.string.Wisdom, R.string.Imprudence
                        , R.string.Instability, R.string.Corruption), R.string.CardName_TheWind_Message, R.string.CardName_TheWind_Warning, R.string.CardName_TheWind_Inverted)
            ,Card(53, R.drawable.clowwood, R.string.CardName_TheWood, R.string.Juris_Water,
                    R.string.CardName_TheWood_Idea, arrayListOf(R.string.Growth, R.string.Fertility, R.string.Evolution, R.string.Harm
                        , R.string.Emptiness, R.string.Disorder), R.string.CardName_TheWood_Message, R.string.CardName_TheWood_Warning, R.string.CardName_TheWood_Inverted)
            ,Card(54, R.drawable.clowhope, R.string.CardName_TheHope, R.string.Juris_Unknown,
                    R.string.CardName_TheHope_Idea, arrayListOf(R.string.Faith, R.string.Recovery, R.string.Future, R.string.Arrogance
                        , R.string.Despair, R.string.Past), R.string.CardName_TheHope_Message, R.string.CardName_TheHope_Warning, R.string.CardName_TheHope_Inverted)
    )

}
